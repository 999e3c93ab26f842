/*
 * Supplies the key-set entry for UnmatchViewModel. Both get and provide return the result of
 * KeyModule.provide, which is true, and create returns one shared instance because the factory
 * holds no state.
 */
package com.ixvera.globalchat.feature.unmatch.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UnmatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnmatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance rather than allocating a new factory on each call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UnmatchViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The instance is built when InstanceHolder is first initialized, which happens on the first
     * call to create; Java class initialization runs only once.
     */
    private static final UnmatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnmatchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
