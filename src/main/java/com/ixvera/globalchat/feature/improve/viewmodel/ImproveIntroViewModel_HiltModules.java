/*
 * Registers ImproveIntroViewModel with Hilt's view model lookup by class key in two maps. A key
 * set entry goes into the activity-retained component, and the class-to-view-model binding goes
 * into the view model component.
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
    topLevelClass = ImproveIntroViewModel.class
)
public final class ImproveIntroViewModel_HiltModules {
  private ImproveIntroViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally; only the class key's presence in the KeySet map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ImproveIntroViewModel.class)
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
     * Publishes the intro view model as a ViewModel under its class key, so a lookup by class
     * yields the instance Dagger builds for ImproveIntroViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImproveIntroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImproveIntroViewModel vm);
  }
}
