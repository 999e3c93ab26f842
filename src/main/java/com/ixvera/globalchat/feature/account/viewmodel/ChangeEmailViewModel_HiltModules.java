/*
 * Registers ChangeEmailViewModel with Hilt's view model lookup in two halves. KeyModule adds its
 * class key to the key set held at activity-retained scope, which marks the class as one Hilt's
 * factory should build. BindsModule, installed in the view model component, maps the same key to
 * the injected instance. Both use LazyClassKey, so entries are keyed by class name and the view
 * model class is not loaded until a lookup needs it.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ChangeEmailViewModel.class
)
public final class ChangeEmailViewModel_HiltModules {
  private ChangeEmailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts ChangeEmailViewModel into the view model map under its class key, so the map can build
     * it inside the view model component.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChangeEmailViewModel.class)
    public abstract ViewModel binds(ChangeEmailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers ChangeEmailViewModel as a known key at activity-retained scope. Only the key's
     * presence matters; the true value carries nothing.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChangeEmailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
