/*
 * Registers ChangePayPasswordViewModel with Hilt through two nested, non-instantiable modules.
 * BindsModule, installed in the view model component, binds the concrete view model into the
 * ViewModel map under its class key. KeyModule, installed in the activity-retained component, puts
 * the same class key into a key set so lookup can tell the class is injectable.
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

@OriginatingElement(topLevelClass = ChangePayPasswordViewModel.class)
public final class ChangePayPasswordViewModel_HiltModules {
  private ChangePayPasswordViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChangePayPasswordViewModel.class)
    public abstract ViewModel binds(ChangePayPasswordViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // The constant true is only a marker value.
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChangePayPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
