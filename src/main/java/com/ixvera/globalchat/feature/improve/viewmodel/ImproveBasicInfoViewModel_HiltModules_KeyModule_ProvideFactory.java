/*
 * Provides the constant true for the basic info view model's key set entry by forwarding to
 * KeyModule.provide. The factory keeps no state, so every create call returns the same shared
 * instance.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImproveBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Wraps the primitive from provide in a Boolean to match Factory<Boolean>.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImproveBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ImproveBasicInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the one shared factory; the JVM initializes this class once, at the first call to
   * instance(), and only then creates INSTANCE.
   */
  public static final class InstanceHolder {
    private static final ImproveBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImproveBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ImproveBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
