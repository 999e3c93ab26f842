/*
 * Registers CustomerServiceViewModel with Hilt using two Dagger modules keyed by the same class.
 * BindsModule, in ViewModelComponent, adds the instance to the class-keyed ViewModel map that
 * supplies instances. KeyModule, in ActivityRetainedComponent, adds the class to the key set Hilt
 * checks to know the ViewModel is Hilt-injected.
 */
package com.ixvera.globalchat.feature.service.viewmodel;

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
    topLevelClass = CustomerServiceViewModel.class
)
public final class CustomerServiceViewModel_HiltModules {
  private CustomerServiceViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method only aliases the injected CustomerServiceViewModel, created through
     * CustomerServiceViewModel_Factory, as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CustomerServiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CustomerServiceViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerServiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
