/*
 * Factory<Boolean> that yields the constant true contributed by KeyModule to the view model key
 * set. Being stateless, it is shared: create() returns the one instance held in InstanceHolder.
 * get() boxes the result of provide(), which delegates to KeyModule.
 */
package com.ixvera.globalchat.feature.zallatia.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ZallaTiaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZallaTiaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ZallaTiaViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built on the first load of InstanceHolder, which happens when create() is first called.
     * Class initialization guarantees this runs only once.
     */
    private static final ZallaTiaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZallaTiaViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ZallaTiaViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
