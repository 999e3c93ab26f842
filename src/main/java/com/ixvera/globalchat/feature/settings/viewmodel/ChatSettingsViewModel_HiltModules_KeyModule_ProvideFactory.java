/*
 * Wraps KeyModule.provide() as a Factory<Boolean>, so the component can get the
 * ChatSettingsViewModel marker entry either from one shared factory returned by create() or from
 * the static provide().
 */
package com.ixvera.globalchat.feature.settings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChatSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ChatSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is not initialized until create() first touches it, and JVM class
   * initialization runs once, so every create() returns the same INSTANCE.
   */
  public static final class InstanceHolder {
    private static final ChatSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ChatSettingsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
