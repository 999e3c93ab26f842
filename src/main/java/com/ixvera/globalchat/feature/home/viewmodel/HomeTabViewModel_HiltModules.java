/*
 * Registers HomeTabViewModel with Hilt's view model lookup through two modules. KeyModule adds the
 * class as a key in the activity-retained key set. BindsModule maps the same class key to the
 * HomeTabViewModel binding in the view model component. Both use HomeTabViewModel.class as the
 * key, so the two entries match.
 */
package com.ixvera.globalchat.feature.home.viewmodel;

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

@OriginatingElement(topLevelClass = HomeTabViewModel.class)
public final class HomeTabViewModel_HiltModules {
  private HomeTabViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is only a marker; the class key carries the meaning.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeTabViewModel viewModel);
  }
}
