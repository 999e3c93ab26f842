/*
 * Hilt builder for the activity-retained component. It holds the singleton parent and the
 * SavedStateHandleHolder, and build() passes both to the component constructor. The holder setter
 * must be called before build().
 */
package com.ixvera.globalchat;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds one activity-retained component. build() may be called only after
 * savedStateHandleHolder() has supplied a non-null holder.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCBuilder
        implements GlobalChatApp_HiltComponents$ActivityRetainedC.Builder {
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * Null until savedStateHandleHolder() is called. build() throws IllegalStateException if it is
     * still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int marker) {
        this(singletonCImpl);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // Rejects null at once with a NullPointerException rather than waiting for build().
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public GlobalChatApp_HiltComponents$ActivityRetainedC build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        // Every build() returns a new component under the same singleton parent.
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder, 0);
    }
}
