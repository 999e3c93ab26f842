/*
 * Registers SignInViewModel with Hilt's view-model lookup through two maps keyed by the class.
 * BindsModule, in the ViewModelComponent, puts the injected instance into the HiltViewModelMap as
 * a plain ViewModel. KeyModule, in the ActivityRetainedComponent, adds a key-set entry under the
 * same key, so the class can be recognised before any view model component exists.
 */
package com.ixvera.globalchat.feature.signin.viewmodel;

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

@OriginatingElement(
    topLevelClass = SignInViewModel.class
)
public final class SignInViewModel_HiltModules {
  /**
   * The private constructor keeps the outer holder from being instantiated, because it only groups
   * the modules.
   */
  private SignInViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SignInViewModel.class)
    public abstract ViewModel binds(SignInViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignInViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry carries no information beyond its key, so the value is the constant true.
      return true;
    }
  }
}
