/*
 * Gathers everything a view model component needs. The singleton and activity-retained parents
 * come from the constructor, and a SavedStateHandle and a ViewModelLifecycle come from the two
 * setters. The setters can be called in either order, and build() checks both before creating the
 * component. No activity component is in the chain, so nothing built from it depends on a single
 * activity instance.
 */
package com.ixvera.globalchat;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

/**
 * Builds one view model component, for one view model. build() needs both the SavedStateHandle
 * and the ViewModelLifecycle to have been supplied.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCBuilder
        implements GlobalChatApp_HiltComponents$ViewModelC.Builder {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, int marker) {
        this(singletonCImpl, activityRetainedCImpl);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here. Calling this again replaces the stored
        // handle.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // Same rule as the handle setter: null is refused at once, and a repeated call keeps the
        // last lifecycle.
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public GlobalChatApp_HiltComponents$ViewModelC build() {
        // The checks run in this order, and the first missing value throws IllegalStateException.
        // So if neither setter was called, the error concerns SavedStateHandle.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // Unlike the other builders here, this passes no trailing marker: the component
        // constructor takes exactly these four values.
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
}
