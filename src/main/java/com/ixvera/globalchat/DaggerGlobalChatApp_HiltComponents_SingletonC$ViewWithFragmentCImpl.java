/*
 * Holds the four ancestor components of one view inside a fragment: the singleton,
 * activity-retained, activity and fragment components. All four references are final and set once
 * in the constructor. The component therefore stays bound to the fragment component whose builder
 * created it. It declares no methods beyond its constructors.
 */
package com.ixvera.globalchat;

import android.view.View;

/**
 * View component under a fragment. No binding is installed in it, so it only keeps its parents.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ViewWithFragmentCImpl
        extends GlobalChatApp_HiltComponents$ViewWithFragmentC {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    /**
     * This is the one extra ancestor compared with the activity-level view component. It is the
     * same instance that the fragment component passed to its builder as itself.
     */
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View viewParam, int marker) {
        // Drops the marker and forwards the remaining arguments unchanged to the private
        // constructor.
        this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View viewParam) {
        // Each reference is assigned exactly once here, in the same order as the parameters.
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
    }
}
