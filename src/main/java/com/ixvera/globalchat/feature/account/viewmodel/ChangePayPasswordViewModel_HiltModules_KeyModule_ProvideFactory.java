/*
 * Supplies the Boolean key-set entry for ChangePayPasswordViewModel. get() boxes the static
 * provide(), which forwards to KeyModule.provide() and therefore always returns true.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChangePayPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangePayPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ChangePayPasswordViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The factory is stateless, so a single instance suffices. The JVM creates it on first load of
     * InstanceHolder, lazily and exactly once, and create() always returns it.
     */
    private static final ChangePayPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePayPasswordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ChangePayPasswordViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
