/*
 * Puts DomesticPointsMallViewModel into Hilt's class-keyed ViewModel map and key set. The two
 * nested modules use the same LazyClassKey. The binding lives in the ViewModel component, and the
 * key marker lives in the activity-retained component. If one module is removed without the other,
 * the lookup by class no longer finds a matching view model.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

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
    topLevelClass = DomesticPointsMallViewModel.class
)
public final class DomesticPointsMallViewModel_HiltModules {
  /**
   * Not instantiable; the class exists only to hold the modules.
   */
  private DomesticPointsMallViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map value. Dagger creates it through
     * DomesticPointsMallViewModel_Factory rather than through a method body here.
     */
    @HiltViewModelMap
    @LazyClassKey(DomesticPointsMallViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel binds(DomesticPointsMallViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    @LazyClassKey(DomesticPointsMallViewModel.class)
    @Provides
    @IntoMap
    public static boolean provide() {
      // Always true; the map entry is used only for its key.
      return true;
    }
  }
}
