/*
 * Hilt activity-retained component. It keeps a reference to its singleton parent and caches one
 * retained lifecycle. It also creates builders for activity components that sit beneath both.
 * SwitchingProvider maps an integer ID to the binding to build, so one class serves every provider
 * here. Only ID 0 exists, for the lifecycle. Construction runs initialize(), so the provider field
 * is set before any method can use it.
 */
package com.ixvera.globalchat;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Activity-retained component: one per activity across configuration changes. Its only own
 * binding is the retained lifecycle; activity components and view model components are built
 * under it.
 */
final class DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl
        extends GlobalChatApp_HiltComponents$ActivityRetainedC {
    /**
     * Parent component, passed on to every child builder and provider.
     */
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * Reference to this component, handed to children and providers so they can reach its
     * bindings.
     */
    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize(), which the constructor calls.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            SavedStateHandleHolder savedStateHandleHolderParam, int marker) {
        this(singletonCImpl, savedStateHandleHolderParam);
    }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            SavedStateHandleHolder savedStateHandleHolderParam) {
        this.singletonCImpl = singletonCImpl;
        initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
        // Scoped to this component: every get() returns the same lifecycle object.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder, so every activity gets its own activity component
        // beneath this one.
        return new DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Delegates to the cached provider, which builds the lifecycle through SwitchingProvider
        // case 0 on first use.
        return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * One class serves every binding: id picks the case in get(), and the component references let
     * a case reach other bindings.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

        public final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Selects the binding to build; only 0 is handled.
         */
        public final int id;

        public SwitchingProvider(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
                DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0: // dagger.hilt.android.ActivityRetainedLifecycle
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                default:
                    // Any other id throws AssertionError carrying the id.
                    throw new AssertionError(id);
            }
        }
    }
}
