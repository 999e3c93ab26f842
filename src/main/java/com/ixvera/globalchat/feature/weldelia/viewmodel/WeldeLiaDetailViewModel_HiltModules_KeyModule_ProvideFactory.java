/*
 * Exposes WeldeLiaDetailViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>, so both
 * get() and the static provide() return true. The factory holds no state, so create() hands out
 * the one shared instance from InstanceHolder.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WeldeLiaDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeldeLiaDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return WeldeLiaDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built when this class is first initialized, on the first
   * getInstance() call. The JVM performs that initialization only once.
   */
  public static final class InstanceHolder {
    private static final WeldeLiaDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeldeLiaDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static WeldeLiaDetailViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
