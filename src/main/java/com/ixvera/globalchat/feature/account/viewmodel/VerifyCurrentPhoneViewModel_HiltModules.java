/*
 * Registers VerifyCurrentPhoneViewModel with Hilt's view model lookup through two modules.
 * BindsModule is installed in the view model component and maps the class key to an injectable
 * instance, which Hilt uses to build the view model. KeyModule is installed in the
 * activity-retained component and adds the same class key, with the value true, to the key set
 * Hilt checks to decide which view models it may create. Both entries are needed for the view
 * model to be injectable.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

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
    topLevelClass = VerifyCurrentPhoneViewModel.class
)
public final class VerifyCurrentPhoneViewModel_HiltModules {
  private VerifyCurrentPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(VerifyCurrentPhoneViewModel.class)
    public abstract ViewModel binds(VerifyCurrentPhoneViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(VerifyCurrentPhoneViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
