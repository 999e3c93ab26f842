/*
 * Registers CancelAccountViewModel with Hilt through two Dagger modules sharing a class key.
 * BindsModule, in ViewModelComponent, places the instance in the class-keyed map Hilt creates
 * ViewModels from. KeyModule, in ActivityRetainedComponent, places the class in the key set used
 * to recognize Hilt-injected ViewModels.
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
    topLevelClass = CancelAccountViewModel.class
)
public final class CancelAccountViewModel_HiltModules {
  private CancelAccountViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method aliases the CancelAccountViewModel made by
     * CancelAccountViewModel_Factory as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CancelAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CancelAccountViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CancelAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
