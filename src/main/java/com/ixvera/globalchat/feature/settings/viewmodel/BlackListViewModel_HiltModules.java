/*
 * Registers BlackListViewModel with Hilt through two Dagger modules keyed by the same class.
 * BindsModule, in ViewModelComponent, contributes the instance to the class-keyed ViewModel map.
 * KeyModule, in ActivityRetainedComponent, contributes the class to the key set Hilt reads to tell
 * injected ViewModels from others.
 */
package com.ixvera.globalchat.feature.settings.viewmodel;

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
    topLevelClass = BlackListViewModel.class
)
public final class BlackListViewModel_HiltModules {
  private BlackListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract binding aliases the BlackListViewModel built by BlackListViewModel_Factory as a
     * ViewModel map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BlackListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BlackListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlackListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
