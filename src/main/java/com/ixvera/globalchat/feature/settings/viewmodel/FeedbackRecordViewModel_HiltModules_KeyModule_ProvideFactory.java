/*
 * Wraps KeyModule.provide() as a Factory<Boolean>, so the component can fetch the
 * FeedbackRecordViewModel marker entry either from the shared factory returned by create() or from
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
public final class FeedbackRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedbackRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return FeedbackRecordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this holder is first initialized, which happens once on the first
   * create() call; later calls return that same object.
   */
  public static final class InstanceHolder {
    private static final FeedbackRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackRecordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static FeedbackRecordViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
