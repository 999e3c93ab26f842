/*
 * Registers CommentListViewModel with Hilt's view model lookup in two parts. BindsModule puts the
 * view model into a map keyed by its class. KeyModule adds the same class key, with the value
 * true, to the key set. Both must use the same class key for the view model to be found.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel;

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
 * A Dagger Module can get installed into a Hilt component.
 */
@OriginatingElement(
    topLevelClass = CommentListViewModel.class
)
public final class CommentListViewModel_HiltModules {
  /**
   * Only holds nested modules and is never instantiated.
   */
  private CommentListViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry reuses the injectable CommentListViewModel binding, typed as a plain
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CommentListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommentListViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CommentListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
