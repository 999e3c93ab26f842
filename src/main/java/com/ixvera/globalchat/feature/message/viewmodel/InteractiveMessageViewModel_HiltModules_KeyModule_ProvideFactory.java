/*
 * Exposes KeyModule's key-set entry for InteractiveMessageViewModel as a boxed Boolean through one
 * shared factory object. create() hands out the instance from InstanceHolder, and get() and
 * provide() both delegate to KeyModule.provide(), so each call returns true.
 */
package com.ixvera.globalchat.feature.message.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InteractiveMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InteractiveMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return InteractiveMessageViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is loaded, which is the first create() call;
     * class-initialisation rules make that lazy creation thread-safe without locking.
     */
    private static final InteractiveMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InteractiveMessageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static InteractiveMessageViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
