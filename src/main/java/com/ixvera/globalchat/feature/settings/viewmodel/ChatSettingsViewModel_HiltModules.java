/*
 * Registers ChatSettingsViewModel with Hilt's view model lookup in two halves that share one class
 * key: KeyModule adds a marker entry in the activity-retained component, and BindsModule maps the
 * same key to the instance built in the view model component.
 */
package com.ixvera.globalchat.feature.settings.viewmodel;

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
    topLevelClass = ChatSettingsViewModel.class
)
public final class ChatSettingsViewModel_HiltModules {
  /**
   * Private because this class only groups the two nested modules and is never instantiated.
   */
  private ChatSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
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
    @LazyClassKey(ChatSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatSettingsViewModel vm);
  }
}
