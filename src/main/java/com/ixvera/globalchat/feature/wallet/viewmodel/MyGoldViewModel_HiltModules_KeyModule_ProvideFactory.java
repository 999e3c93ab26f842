/*
 * Serves MyGoldViewModel's key-set marker as a Factory of Boolean. All three access paths return
 * the value from KeyModule.provide(), which is always true. create() returns a single shared
 * instance from the nested holder.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyGoldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyGoldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Same instance on every call, because the factory has no state.
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return MyGoldViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized lazily, when InstanceHolder first loads.
     */
    private static final MyGoldViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyGoldViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MyGoldViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
