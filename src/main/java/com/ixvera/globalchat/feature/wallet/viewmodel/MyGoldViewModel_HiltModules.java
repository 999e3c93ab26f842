/*
 * Adds MyGoldViewModel to Hilt's ViewModel map and key set under one LazyClassKey. The @Binds
 * entry is installed in the ViewModel component, and the true marker is installed in the
 * activity-retained component. The two modules must use the same key for lookup to succeed.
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
    topLevelClass = MyGoldViewModel.class
)
public final class MyGoldViewModel_HiltModules {
  /**
   * Prevents instantiation of the grouping class.
   */
  private MyGoldViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the view model that MyGoldViewModel_Factory constructs; the method has
     * no body.
     */
    @HiltViewModelMap
    @LazyClassKey(MyGoldViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(MyGoldViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    @LazyClassKey(MyGoldViewModel.class)
    @Provides
    @IntoMap
    public static boolean provide() {
      // Constant marker value; only the key is used.
      return true;
    }
  }
}
