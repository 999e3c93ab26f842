/*
 * Supplies the key-set entry for TeenModeViewModel as a Dagger Factory that always returns true
 * through KeyModule.provide(). The factory holds no state, so create returns one shared instance
 * kept in InstanceHolder, which the JVM initializes lazily on first access.
 */
package com.ixvera.globalchat.feature.settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TeenModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeenModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Static, so the key-set value can be obtained without any factory instance.
   */
  public static boolean provide() {
    return TeenModeViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final TeenModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeenModeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static TeenModeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
