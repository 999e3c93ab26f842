/*
 * Registers ChangePasswordByPhoneViewModel with Hilt in two places, through nested modules that
 * cannot be instantiated. BindsModule, in the view model component, maps the class to the concrete
 * instance under the ViewModel map qualifier. KeyModule, in the activity-retained component,
 * records the same class in a key set so lookup can tell it is injectable.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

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

@OriginatingElement(topLevelClass = ChangePasswordByPhoneViewModel.class)
public final class ChangePasswordByPhoneViewModel_HiltModules {
  private ChangePasswordByPhoneViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChangePasswordByPhoneViewModel.class)
    public abstract ViewModel binds(ChangePasswordByPhoneViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // The true value is a marker; lookup relies on the key being present.
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChangePasswordByPhoneViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
