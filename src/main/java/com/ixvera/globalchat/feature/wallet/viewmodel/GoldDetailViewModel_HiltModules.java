/*
 * Hooks GoldDetailViewModel into Hilt's ViewModel resolution. BindsModule maps the class key to
 * the view model in the ViewModel component. KeyModule adds the same class key with the value true
 * in the activity-retained component, which marks the view model as one that Hilt can inject.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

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
    topLevelClass = GoldDetailViewModel.class
)
public final class GoldDetailViewModel_HiltModules {
  /**
   * Private, because only the nested modules are used.
   */
  private GoldDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @LazyClassKey(GoldDetailViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(GoldDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    @LazyClassKey(GoldDetailViewModel.class)
    @Provides
    @IntoMap
    public static boolean provide() {
      // The constant true acts only as a presence marker for the class key.
      return true;
    }
  }
}
