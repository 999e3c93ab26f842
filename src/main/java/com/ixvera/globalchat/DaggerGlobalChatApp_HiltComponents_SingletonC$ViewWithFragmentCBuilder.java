/*
 * Carries the full ancestor chain for a view inside a fragment: the singleton, activity-retained,
 * activity and fragment components, all fixed at construction. A View is added through view(), and
 * build() passes the chain plus that view to a new view component. The fragment component's
 * viewWithFragmentComponentBuilder() creates one of these per call and hands itself in as the
 * fragment component.
 */
package com.ixvera.globalchat;

import android.view.View;

import dagger.internal.Preconditions;

/**
 * Builds one view component under a fragment component. build() may be called only after view()
 * has supplied a non-null View.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder
        implements GlobalChatApp_HiltComponents$ViewWithFragmentC.Builder {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    /**
     * The fragment component that created this builder. Passing it on lets views built here keep
     * that fragment's scope rather than only the activity's.
     */
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

    private View view;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, int marker) {
        this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder view(View view) {
        // Null is refused at once with NullPointerException. Repeated calls keep the last view.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public GlobalChatApp_HiltComponents$ViewWithFragmentC build() {
        // If view() was never called, this throws IllegalStateException and no component is made.
        Preconditions.checkBuilderRequirement(view, View.class);
        // Creates a fresh component on each call. The 0 marker selects its public constructor.
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl,
                fragmentCImpl, view, 0);
    }
}
