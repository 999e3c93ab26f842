/*
 * Registers HomeViewModel with Hilt through two Dagger modules. One puts a key-set marker in the
 * activity-retained component, and the other puts a map binding in the view model component.
 * Together they let Hilt's view model factory recognize the class and build it.
 */
package com.ixvera.globalchat.ui.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register HomeViewModel in the view model map under its class key.
 */
@OriginatingElement(topLevelClass = HomeViewModel.class)
public final class HomeViewModel_HiltModules {
  /**
   * Private, because the outer class only groups its nested modules.
   */
  private HomeViewModel_HiltModules() {
  }

  /**
   * Lives in the activity-retained component. The true value only marks the class as a known Hilt
   * view model key.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Abstract, because a Binds method has no body; Dagger takes the instance from HomeViewModel's
   * injected constructor.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected instance into the ViewModelComponent map, so a lookup by class returns it
     * as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel viewModel);
  }
}
