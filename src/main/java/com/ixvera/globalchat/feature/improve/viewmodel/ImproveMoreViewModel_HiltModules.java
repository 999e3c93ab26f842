/*
 * Registers ImproveMoreViewModel with Hilt by class key in two maps. A key set entry lives in the
 * activity-retained component, and the class-to-view-model binding lives in the view model
 * component.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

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

@OriginatingElement(
    topLevelClass = ImproveMoreViewModel.class
)
public final class ImproveMoreViewModel_HiltModules {
  private ImproveMoreViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the map entry only has to exist for this class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ImproveMoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel under its class key, so Hilt can return it
     * when asked for that class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImproveMoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImproveMoreViewModel vm);
  }
}
