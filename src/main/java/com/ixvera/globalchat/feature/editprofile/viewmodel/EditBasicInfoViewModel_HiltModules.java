/*
 * Registers EditBasicInfoViewModel with Hilt's ViewModel lookup using two map entries keyed by its
 * class. KeyModule, installed in the activity-retained component, marks the class as an injectable
 * ViewModel key. BindsModule, installed in the ViewModel component, maps that same key to the
 * binding that produces the instance. Removing either entry leaves Hilt unable to supply this
 * ViewModel.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel;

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
    topLevelClass = EditBasicInfoViewModel.class
)
public final class EditBasicInfoViewModel_HiltModules {
  private EditBasicInfoViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditBasicInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map only needs the key, so the true value is never read.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditBasicInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditBasicInfoViewModel vm);
  }
}
