/*
 * Wraps GoldDetailViewModel's key-set marker in a Factory of Boolean. get() delegates to the
 * static provide(), which in turn calls KeyModule.provide(), so the result is always true.
 * create() returns one shared instance.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GoldDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoldDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance, which is safe to share because the factory keeps no
    // state.
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return GoldDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized by a call to instance().
     */
    private static final GoldDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoldDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static GoldDetailViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
