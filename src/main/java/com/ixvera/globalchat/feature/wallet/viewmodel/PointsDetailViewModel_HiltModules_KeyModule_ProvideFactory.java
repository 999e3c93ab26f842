/*
 * Serves the boolean key-set entry for PointsDetailViewModel through one shared factory. create
 * returns the holder's single instance, and get and provide both forward to
 * PointsDetailViewModel_HiltModules.KeyModule.provide, so each call yields whatever that module
 * returns.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PointsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PointsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PointsDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE when this holder class is first initialized, which is the first create
   * call. The factory holds no state, so one instance can serve every caller.
   */
  public static final class InstanceHolder {
    private static final PointsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointsDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PointsDetailViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
