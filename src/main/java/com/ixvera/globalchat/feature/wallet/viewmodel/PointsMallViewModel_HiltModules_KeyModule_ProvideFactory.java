/*
 * Gives one shared factory for KeyModule's key-set entry for PointsMallViewModel. create returns
 * the holder's instance. get boxes the result of provide, which forwards to
 * PointsMallViewModel_HiltModules.KeyModule.provide and so yields true.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PointsMallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PointsMallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PointsMallViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on the first create call, when this holder class initializes. The
   * stateless factory serves all callers.
   */
  public static final class InstanceHolder {
    private static final PointsMallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PointsMallViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PointsMallViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
