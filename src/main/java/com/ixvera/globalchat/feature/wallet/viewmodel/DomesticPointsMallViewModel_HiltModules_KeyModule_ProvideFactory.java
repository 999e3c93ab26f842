/*
 * Exposes the key-set marker for DomesticPointsMallViewModel as a stateless Factory of Boolean.
 * Every path, whether get(), provide() or the module method, ends by returning true. create()
 * returns the single instance held by InstanceHolder.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DomesticPointsMallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DomesticPointsMallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Reuses one instance instead of allocating a new one, since the factory has no fields.
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return DomesticPointsMallViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first call to instance().
     */
    private static final DomesticPointsMallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DomesticPointsMallViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DomesticPointsMallViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
