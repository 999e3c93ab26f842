/*
 * Supplies the Boolean key-set entry for ChangePasswordByPhoneViewModel. get() boxes the static
 * provide(), which delegates to KeyModule.provide(), and that always returns true.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChangePasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangePasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ChangePasswordByPhoneViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The factory is stateless, so one instance serves every create(). The JVM builds it on first
     * load of InstanceHolder, which makes creation lazy and one-time without explicit locking.
     */
    private static final ChangePasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ChangePasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
