/*
 * Supplies the boxed key-set flag for VoiceSquareViewModel. get() boxes the result of provide(),
 * and provide() forwards to KeyModule.provide(), so the value is true on every call. create()
 * returns one shared factory because the class holds no state.
 */
package com.ixvera.globalchat.feature.square.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VoiceSquareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceSquareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is first touched here, which triggers its one-time class initialisation.
    // After that, every call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoiceSquareViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Keeping the instance in a nested class delays its creation until the first create() call,
     * without explicit synchronisation.
     */
    private static final VoiceSquareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceSquareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
