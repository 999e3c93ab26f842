/*
 * Supplies the constant true for AlipaymentViewModel's key-set entry as a Dagger Factory. Both
 * get() and the static provide() delegate to KeyModule.provide(). Because the factory holds no
 * state, create() hands out one shared instance kept in a nested holder class.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlipaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlipaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return AlipaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when instance() first runs, so the single instance is
   * built on first use. JVM class initialization makes sure it is built once, even under
   * concurrent calls.
   */
  public static final class InstanceHolder {
    private static final AlipaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlipaymentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AlipaymentViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
