/*
 * Supplies the Boolean key-set entry for EditBasicInfoViewModel by delegating to
 * EditBasicInfoViewModel_HiltModules.KeyModule.provide, which always returns true. The factory
 * holds no state, so one shared instance serves every create call.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EditBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return EditBasicInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily on the first create call, and JVM class initialization makes sure
   * that happens once across threads.
   */
  public static final class InstanceHolder {
    private static final EditBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static EditBasicInfoViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
