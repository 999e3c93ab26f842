/*
 * Registers FeedbackRecordViewModel with Hilt's view model lookup under one class key: KeyModule
 * adds a marker entry in the activity-retained component, and BindsModule maps the same key to the
 * view model instance built in the view model component.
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
    topLevelClass = FeedbackRecordViewModel.class
)
public final class FeedbackRecordViewModel_HiltModules {
  /**
   * Private because the class only holds the nested modules and is never instantiated.
   */
  private FeedbackRecordViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeedbackRecordViewModel.class)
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
    @LazyClassKey(FeedbackRecordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeedbackRecordViewModel vm);
  }
}
