/*
 * Keeps a reference to the singleton component for one service. It declares no methods beyond its
 * constructors, and its only field is final, so nothing changes after construction.
 */
package com.ixvera.globalchat;

import android.app.Service;

/**
 * Service component. The app has no Hilt services, so it holds no bindings and injects nothing;
 * it only keeps the singleton component.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ServiceCImpl
        extends GlobalChatApp_HiltComponents$ServiceC {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ServiceCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, Service serviceParam, int marker) {
        // Removes the marker argument and forwards the other two arguments to the private
        // constructor.
        this(singletonCImpl, serviceParam);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ServiceCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, Service serviceParam) {
        this.singletonCImpl = singletonCImpl;
    }
}
