/*
 * Takes the singleton component at construction and one Service through service(), then creates a
 * service component from both in build(). Unlike the fragment and view builders, it carries no
 * activity-level parents, because a service sits directly under the application component.
 */
package com.ixvera.globalchat;

import android.app.Service;

import dagger.internal.Preconditions;

/**
 * Builds one service component directly under the singleton component. build() may be called only
 * after service() has supplied a non-null Service.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ServiceCBuilder
        implements GlobalChatApp_HiltComponents$ServiceC.Builder {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private Service service;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ServiceCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int marker) {
        this(singletonCImpl);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ServiceCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ServiceCBuilder service(Service service) {
        // A null service fails here with NullPointerException rather than later in build(). A
        // second call overwrites the first.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public GlobalChatApp_HiltComponents$ServiceC build() {
        // Throws IllegalStateException if service() was never called.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl, service, 0);
    }
}
