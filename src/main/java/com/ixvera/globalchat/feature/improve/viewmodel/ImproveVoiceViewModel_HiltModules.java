/*
 * Registers ImproveVoiceViewModel with Hilt's view-model lookup through two map entries keyed by
 * the same class. KeyModule lives in the activity-retained component and adds the class to the key
 * set, which tells Hilt the view model can be injected. BindsModule lives in the view-model
 * component and maps that key to the actual instance. A lookup only succeeds when both entries use
 * the same class key.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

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
    topLevelClass = ImproveVoiceViewModel.class
)
public final class ImproveVoiceViewModel_HiltModules {
  /**
   * A private constructor, because the outer class only groups the two modules and is never
   * instantiated.
   */
  private ImproveVoiceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImproveVoiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map value is never used; what matters is that the class key is present in the set.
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
    @LazyClassKey(ImproveVoiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImproveVoiceViewModel vm);
  }
}
