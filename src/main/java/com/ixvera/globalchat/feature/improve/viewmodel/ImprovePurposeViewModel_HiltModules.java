/*
 * Registers ImprovePurposeViewModel with Hilt's view model lookup by class key in two maps. A key
 * set entry is installed in the activity-retained component, and the class-to-view-model binding
 * is installed in the view model component.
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
    topLevelClass = ImprovePurposeViewModel.class
)
public final class ImprovePurposeViewModel_HiltModules {
  private ImprovePurposeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of this class key in the KeySet map counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ImprovePurposeViewModel.class)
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
     * Publishes the purpose view model as a ViewModel under its class key, so a lookup by class
     * returns the instance Dagger builds for ImprovePurposeViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImprovePurposeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImprovePurposeViewModel vm);
  }
}
