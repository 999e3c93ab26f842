/*
 * Supplies the constant true for the avatar view model's key set entry by delegating to
 * KeyModule.provide. The factory holds no state, so create always hands back one shared instance.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImproveAvatarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result of provide into a Boolean for the Factory contract.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImproveAvatarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ImproveAvatarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built when InstanceHolder is first initialized, which the JVM does
   * once, on the first call to instance().
   */
  public static final class InstanceHolder {
    private static final ImproveAvatarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImproveAvatarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ImproveAvatarViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
