/*
 * Registers VisitorViewModel for Hilt's view model lookup. The binds module, in the view model
 * component, maps the lazily keyed class to the injected view model. The key module, in the
 * activity-retained component, adds the same key with value true to a key set, so the class can be
 * recognized as injectable before any view model component exists.
 */
package com.ixvera.globalchat.feature.visitor.viewmodel;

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
    topLevelClass = VisitorViewModel.class
)
public final class VisitorViewModel_HiltModules {
  private VisitorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding only upcasts VisitorViewModel to ViewModel; construction stays with the view
     * model factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VisitorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VisitorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VisitorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used, so the value is constant.
      return true;
    }
  }
}
