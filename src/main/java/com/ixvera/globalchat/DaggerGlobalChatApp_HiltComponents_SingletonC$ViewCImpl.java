/*
 * Stores the three ancestor components of one view that belongs to an activity. It declares no
 * methods beyond its constructors. Its references are set once and never reassigned.
 */
package com.ixvera.globalchat;

import android.view.View;

/**
 * View component under an activity. No binding is installed in it, so it only keeps its parents.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ViewCImpl
        extends GlobalChatApp_HiltComponents$ViewC {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ViewCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam, int marker) {
        // The public constructor only removes the marker argument and forwards the rest unchanged.
        this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ViewCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View viewParam) {
        // All three references are final, so a view component stays tied to the activity component
        // it was built under for its whole life.
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }
}
