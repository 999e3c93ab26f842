/*
 * Collects the parent component chain at construction and one Fragment through fragment(), then
 * passes them all to a new fragment component in build(). The three parent references never change
 * for the life of the builder. The fragment field stays null until it is set. Each build() call
 * creates a fresh component, so two calls give two components with the same parents and fragment.
 */
package com.ixvera.globalchat;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

/**
 * Builds one fragment-level component under an activity component. build() may be called only
 * after fragment() has supplied a non-null Fragment.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCBuilder
        implements GlobalChatApp_HiltComponents$FragmentC.Builder {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    private Fragment fragment;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, int marker) {
        this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCBuilder fragment(Fragment fragment) {
        // checkNotNull throws NullPointerException right away on a null argument, so a null is
        // never stored here. Calling fragment() again replaces the earlier value.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public GlobalChatApp_HiltComponents$FragmentC build() {
        // Throws IllegalStateException if fragment() was never called, so no component is created
        // without its fragment.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        // The trailing 0 selects the public constructor of the component, which drops it and
        // forwards the rest.
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment, 0);
    }
}
