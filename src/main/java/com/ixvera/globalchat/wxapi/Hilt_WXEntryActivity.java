/*
 * Base activity that gives WXEntryActivity Hilt injection. The constructors register a
 * context-available listener that calls inject, which asks the lazily built activity component for
 * the generated injector. After super.onCreate, the saved-state handle holder is fetched and, when
 * invalid, given the default creation extras; onDestroy clears it. A subclass must call
 * super.onCreate before it touches injected fields.
 */
package com.ixvera.globalchat.wxapi;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for WXEntryActivity that builds the activity component lazily and injects fields once
 * the activity has a context.
 */
public abstract class Hilt_WXEntryActivity extends ComponentActivity
implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager() first runs; volatile, so a reader outside the lock sees the
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * A private lock, so only this class can synchronize on it.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Double-checked locking. The volatile field and the lock ensure only one manager is created,
     * even when two threads ask at the same moment.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Not final, so a subclass may supply its own manager; componentManager() keeps whatever this
     * returns.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // inject casts this result to WXEntryActivity_GeneratedInjector, so it must be the
        // component that implements that interface, or the cast throws ClassCastException.
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models bound in the Hilt map can be built for this
        // activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The holder is set only when the application holds a component manager. Otherwise it stays
     * null and onDestroy skips clearing it. An invalid holder is given the default creation
     * extras.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Set only in initSavedStateHandleHolder, so it is still null before onCreate.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected;

    public Hilt_WXEntryActivity() {
        this.injected = false;
        // The listener must be registered here, before onCreate, so that it is in place when the
        // context becomes available.
        this._initHiltInternal();
    }

    public Hilt_WXEntryActivity(final int n) {
        // Hands the layout resource id to ComponentActivity; everything else matches the
        // no-argument constructor.
        super(n);
        this.injected = false;
        this._initHiltInternal();
    }

    /**
     * Injection is tied to the context-available callback, which ComponentActivity fires inside
     * super.onCreate. Fields are therefore ready before a subclass's onCreate body runs.
     */
    private void _initHiltInternal() {
        this.addOnContextAvailableListener((OnContextAvailableListener)new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(final Context context) {
                Hilt_WXEntryActivity.this.inject();
            }
        });
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // This runs after super.onCreate, by which point the listener has already injected.
        this.initSavedStateHandleHolder();
    }

    /**
     * The flag keeps injection to once, even if inject is also called directly.
     */
    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a call made during injection returns at
            // once.
            this.injected = true;
            ((WXEntryActivity_GeneratedInjector)this.generatedComponent()).injectWXEntryActivity(UnsafeCasts.unsafeCast((Object)this));
        }
    }
}
