/*
 * Registers BindPhoneViewModel with Hilt's view model lookup through two modules. BindsModule is
 * installed in the view model component and maps the class key to an injectable instance used for
 * construction. KeyModule is installed in the activity-retained component and adds the same class
 * key, with the value true, to the key set Hilt checks to decide which view models it may create.
 * Both entries are needed for injection to work.
 */
package com.ixvera.globalchat.feature.auth.viewmodel;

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
    topLevelClass = BindPhoneViewModel.class
)
public final class BindPhoneViewModel_HiltModules {
  private BindPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BindPhoneViewModel.class)
    public abstract ViewModel binds(BindPhoneViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BindPhoneViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
