/*
 * Registers ImproveAvatarViewModel with Hilt's view model lookup through two map entries keyed by
 * its class. One is a key set entry in the activity-retained component; the other maps the class
 * to the view model in the view model component.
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
    topLevelClass = ImproveAvatarViewModel.class
)
public final class ImproveAvatarViewModel_HiltModules {
  private ImproveAvatarViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of this class key in the KeySet map carries
     * meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ImproveAvatarViewModel.class)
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
     * Exposes the concrete view model as a ViewModel under its class key, so a lookup by class
     * returns the instance Dagger builds for ImproveAvatarViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImproveAvatarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImproveAvatarViewModel vm);
  }
}
