/*
 * Supplies EmptyGoogleLoginProvider objects through a factory with no dependencies. The static
 * create returns one shared factory held in InstanceHolder, and each get call returns a newly
 * constructed provider from newInstance.
 */
package com.ixvera.globalchat.feature.auth.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata is empty because the constructor takes no qualified dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmptyGoogleLoginProvider_Factory implements Factory<EmptyGoogleLoginProvider> {
  @Override
  public EmptyGoogleLoginProvider get() {
    return newInstance();
  }

  public static EmptyGoogleLoginProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyGoogleLoginProvider newInstance() {
    return new EmptyGoogleLoginProvider();
  }

  /**
   * The shared factory is built when create first touches this holder, and class initialization
   * runs only once.
   */
  public static final class InstanceHolder {
    private static final EmptyGoogleLoginProvider_Factory INSTANCE = new EmptyGoogleLoginProvider_Factory();

    private InstanceHolder() {
    }
  }
}
