/*
 * Registers InteractiveMessageViewModel with Hilt's view-model lookup through two map entries
 * keyed by the same class. KeyModule, in the activity-retained component, puts the class into the
 * key set that marks it as injectable. BindsModule, in the view-model component, maps the same key
 * to the ViewModel instance. Both keys must name the same class for the lookup to resolve.
 */
package com.ixvera.globalchat.feature.message.viewmodel;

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
    topLevelClass = InteractiveMessageViewModel.class
)
public final class InteractiveMessageViewModel_HiltModules {
  /**
   * A private constructor, because the outer class only groups the modules and is never
   * instantiated.
   */
  private InteractiveMessageViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InteractiveMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the boolean value is never read.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InteractiveMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InteractiveMessageViewModel vm);
  }
}
