/*
 * Exposes KeyModule.provide as a Dagger Factory that supplies the key-set entry for
 * VerifyCurrentPhoneViewModel. The method takes no inputs and returns true on every call, so a
 * single shared instance of this factory is enough for every request.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VerifyCurrentPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerifyCurrentPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerifyCurrentPhoneViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created when create first touches this holder class, and JVM class
   * initialization guarantees that happens only once.
   */
  public static final class InstanceHolder {
    private static final VerifyCurrentPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyCurrentPhoneViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
