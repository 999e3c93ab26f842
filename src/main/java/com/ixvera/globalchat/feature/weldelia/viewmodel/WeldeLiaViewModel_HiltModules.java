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
    topLevelClass = WeldeLiaViewModel.class
)
public final class WeldeLiaViewModel_HiltModules {
  private WeldeLiaViewModel_HiltModules() {
  }

  /**
   * Scoped to ViewModelComponent, so WeldeLiaViewModel is built only through Hilt's view model
   * factory, which looks it up by class in this map.
   */
  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeldeLiaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WeldeLiaViewModel vm);
  }

  /**
   * The key set lives in the activity-retained scope, which outlives each view model. The entry
   * marks the class as a Hilt view model, and the boolean carries nothing.
   */
  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeldeLiaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
