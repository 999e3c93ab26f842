package com.ixvera.globalchat.feature.zallatia.viewmodel;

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

/**
 * Marks ZallaTiaViewModel as the class these modules come from.
 */
@OriginatingElement(
    topLevelClass = ZallaTiaViewModel.class
)
public final class ZallaTiaViewModel_HiltModules {
  private ZallaTiaViewModel_HiltModules() {
  }

  /**
   * The boolean is only a placeholder value. The class key alone tells Hilt that
   * ZallaTiaViewModel is available, without creating it.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZallaTiaViewModel.class)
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

    /**
     * Must use the same class key as KeyModule so Hilt can match the key entry to this binding
     * when creating the view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ZallaTiaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ZallaTiaViewModel vm);
  }
}
