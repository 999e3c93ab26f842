/*
 * Application base that owns the app-wide singleton component and injects the application into it
 * during onCreate. The component manager is created with the object, and its supplier builds the
 * component from an ApplicationContextModule wrapping this application when the component is first
 * requested, which generatedComponent() and the injection path both do.
 */
package com.ixvera.globalchat;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.internal.Preconditions;

public abstract class Hilt_GlobalChatApp extends Application
implements GeneratedComponentManagerHolder {
    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {

        @Override
        public Object get() {
            ApplicationContextModule module = Preconditions.checkNotNull(new ApplicationContextModule(Hilt_GlobalChatApp.this));
            Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
            return new DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl(module, 0);
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Makes repeat calls of hiltInternalInject no-ops, so members are injected at most once per
     * instance.
     */
    private boolean injected = false;

    public void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((GlobalChatApp_GeneratedInjector) generatedComponent()).injectGlobalChatApp(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so injected fields are set before the superclass
        // startup runs.
        hiltInternalInject();
        super.onCreate();
    }
}
