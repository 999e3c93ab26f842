/*
 * Registers ImproveBasicInfoViewModel with Hilt by class key in two maps. A key set entry is
 * installed in the activity-retained component, and a binding from the class to the view model is
 * installed in the view model component.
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
    topLevelClass = ImproveBasicInfoViewModel.class
)
public final class ImproveBasicInfoViewModel_HiltModules {
  private ImproveBasicInfoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, because the map only needs the class key to be present; the value
     * itself carries no information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ImproveBasicInfoViewModel.class)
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
     * Makes the basic info view model available as a ViewModel under its class key, so Hilt can
     * find the instance by class when a screen asks for it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImproveBasicInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImproveBasicInfoViewModel vm);
  }
}
