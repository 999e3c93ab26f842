/*
 * Builds the activity-level component in two steps. The constructor fixes the singleton and
 * activity-retained parents, and activity() supplies the Activity. build() checks that the
 * Activity was set, then passes all three to the component implementation, so activity() must be
 * called before build().
 */
package com.ixvera.globalchat;

import android.app.Activity;

import dagger.internal.Preconditions;

final class DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCBuilder
        implements GlobalChatApp_HiltComponents$ActivityC.Builder {
    /**
     * Null until activity() succeeds, and build() refuses to proceed while it is still null.
     */
    private Activity activity;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private final DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    // Entry point for the other component classes; the trailing argument is ignored.
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
                             DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, int marker) {
                this(singletonCImpl, activityRetainedCImpl);
            }

    private DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCBuilder(DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
                             DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

    @Override
    public DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCBuilder activity(Activity activity) {
                // checkNotNull throws NullPointerException on a null argument, so this field is
                // either unset or non-null and is never reset to null.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

    @Override
    public GlobalChatApp_HiltComponents$ActivityC build() {
                // Throws IllegalStateException if activity() was never called, naming the Activity
                // class in the message.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new DaggerGlobalChatApp_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl,
                        activity, 0);
            }
}
