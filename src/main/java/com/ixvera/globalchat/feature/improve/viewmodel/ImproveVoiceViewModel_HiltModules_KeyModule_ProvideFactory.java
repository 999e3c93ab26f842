/*
 * Supplies KeyModule's key-set entry to the component as a boxed Boolean, using one shared factory
 * object. create() returns the instance held by InstanceHolder, and get() and provide() both
 * forward to KeyModule.provide(), so each call yields true.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImproveVoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImproveVoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ImproveVoiceViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which happens on the first create() call;
     * class-initialisation rules make this lazy setup thread-safe without locking.
     */
    private static final ImproveVoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImproveVoiceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ImproveVoiceViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
