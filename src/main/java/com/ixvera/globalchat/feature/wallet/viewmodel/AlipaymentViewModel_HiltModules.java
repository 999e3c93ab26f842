/*
 * Registers AlipaymentViewModel with Hilt's ViewModel lookup through two modules that must stay in
 * step. BindsModule is installed in the ViewModel component and puts the view model into a map
 * keyed by its class. KeyModule is installed in the activity-retained component and adds a true
 * entry under the same class key, so the key set reports that this view model can be injected.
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
    topLevelClass = AlipaymentViewModel.class
)
public final class AlipaymentViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules and is never
   * instantiated.
   */
  private AlipaymentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @LazyClassKey(AlipaymentViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(AlipaymentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    @LazyClassKey(AlipaymentViewModel.class)
    @Provides
    @IntoMap
    public static boolean provide() {
      // The value is constant; only the presence of the key in the map matters.
      return true;
    }
  }
}
