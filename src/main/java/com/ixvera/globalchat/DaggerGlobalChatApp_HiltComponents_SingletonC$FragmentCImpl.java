/*
 * Holds the singleton, activity-retained and activity components above one fragment and answers
 * two requests with them. View model factory parts are handed up to the activity component, so a
 * fragment and its activity use the same factory source. View builders are created fresh on each
 * call, and each carries the whole parent chain plus this component. No field changes after
 * construction.
 */
package com.ixvera.globalchat;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment-level component. It has no bindings of its own: the view model factory parts come
 * from its activity component, and it builds view components that keep this fragment's scope.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl
        extends GlobalChatApp_HiltComponents$FragmentC {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

    /**
     * An alias of this, handed to child builders so that view components under this fragment point
     * back to this same fragment component.
     */
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
            Fragment fragmentParam, int marker) {
        this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentParam);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$FragmentCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
            Fragment fragmentParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // No lookup happens here. Each call forwards to the activity component, so fragments see
        // exactly what their activity returns.
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Returns a new builder on every call, which must then get a View before its build(). The
        // 0 picks the builder's public constructor.
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl,
                fragmentCImpl, 0);
    }
}
