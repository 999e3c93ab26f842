/*
 * Exposes WeldeLiaViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>; get() and the
 * static provide() both return true. Having no state, the factory is shared: create() always
 * returns the InstanceHolder instance.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WeldeLiaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeldeLiaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return WeldeLiaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, when this holder class is initialized on the first getInstance()
   * call.
   */
  public static final class InstanceHolder {
    private static final WeldeLiaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeldeLiaViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static WeldeLiaViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
