/*
 * Holds the singleton, activity-retained and activity components given at construction, plus one
 * View supplied through view(). build() passes all four to a new view component. It mirrors the
 * builder for views inside a fragment, except that no fragment component is in the chain, so a
 * view built here is tied to its activity alone.
 */
package com.ixvera.globalchat;

import android.view.View;

import dagger.internal.Preconditions;

/**
 * Builds one view component under an activity component. build() may be called only after view()
 * has supplied a non-null View.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ViewCBuilder
        implements GlobalChatApp_HiltComponents$ViewC.Builder {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    private View view;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ViewCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, int marker) {
        this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ViewCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ViewCBuilder view(View view) {
        // checkNotNull rejects null at once with NullPointerException. A later call replaces the
        // stored view.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public GlobalChatApp_HiltComponents$ViewC build() {
        // Throws IllegalStateException if view() was never called, so a component is never built
        // without its view.
        Preconditions.checkBuilderRequirement(view, View.class);
        // Each call makes a new component. The 0 selects the component's public constructor.
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
    }
}
