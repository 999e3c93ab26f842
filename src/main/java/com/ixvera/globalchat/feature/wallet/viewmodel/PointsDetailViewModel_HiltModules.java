/*
 * Lets Hilt find PointsDetailViewModel by class. One module binds the view model into the
 * ViewModel component's map, and the other puts a true marker under the same class key in the
 * activity-retained component's key set. Both parts are needed for the class-keyed lookup to
 * succeed.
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
    topLevelClass = PointsDetailViewModel.class
)
public final class PointsDetailViewModel_HiltModules {
  /**
   * The outer class is never instantiated; it only holds the modules.
   */
  private PointsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body: the bound instance comes from PointsDetailViewModel_Factory.
     */
    @HiltViewModelMap
    @LazyClassKey(PointsDetailViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(PointsDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    @LazyClassKey(PointsDetailViewModel.class)
    @Provides
    @IntoMap
    public static boolean provide() {
      // Always true, because only the key's presence matters.
      return true;
    }
  }
}
