/*
 * Provides the constant true for the more view model's key set entry by forwarding to
 * KeyModule.provide. The factory keeps no state, so create returns one shared instance every time.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImproveMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive from provide into a Boolean for Factory<Boolean>.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImproveMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ImproveMoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first call to instance(), and creates INSTANCE at
   * that moment.
   */
  public static final class InstanceHolder {
    private static final ImproveMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImproveMoreViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ImproveMoreViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
