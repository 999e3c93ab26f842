/*
 * Exposes KeyModule.provide as a Dagger Factory that supplies the key-set entry for
 * BindPhoneViewModel. The method takes no inputs and returns true on every call, so one shared
 * instance of this factory serves every request.
 */
package com.ixvera.globalchat.feature.auth.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BindPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BindPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BindPhoneViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created when create first touches this holder class, and JVM class
   * initialization guarantees that happens only once.
   */
  public static final class InstanceHolder {
    private static final BindPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BindPhoneViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
