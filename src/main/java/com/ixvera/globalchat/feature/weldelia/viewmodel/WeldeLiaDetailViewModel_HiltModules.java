package com.ixvera.globalchat.feature.weldelia.viewmodel;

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
 * A Dagger Module can get installed into a Hilt component.
 */
@OriginatingElement(
    topLevelClass = WeldeLiaDetailViewModel.class
)
public final class WeldeLiaDetailViewModel_HiltModules {
  private WeldeLiaDetailViewModel_HiltModules() {
  }

  /**
   * This binding lives in ViewModelComponent, so a WeldeLiaDetailViewModel can only be obtained
   * through Hilt's view model factory, keyed by its class.
   */
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeldeLiaDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WeldeLiaDetailViewModel vm);
  }

  /**
   * Installed in the activity-retained scope, which outlives each view model; the map entry only
   * lists the class as a Hilt view model, and the true value is ignored.
   */
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeldeLiaDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
