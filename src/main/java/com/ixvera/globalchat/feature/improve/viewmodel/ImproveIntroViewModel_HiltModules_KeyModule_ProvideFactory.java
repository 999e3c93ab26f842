/*
 * Supplies the constant true for the intro view model's key set entry, delegating to
 * KeyModule.provide. The factory has no state, so create always returns the same shared instance.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImproveIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive returned by provide into a Boolean.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImproveIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ImproveIntroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, which happens once, at the
   * first call to instance().
   */
  public static final class InstanceHolder {
    private static final ImproveIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImproveIntroViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ImproveIntroViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
