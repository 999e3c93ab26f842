/*
 * Offers a static builder that takes an ApplicationContextModule and produces the application-wide
 * component. The builder must receive the module before build(). The resulting component is the
 * root of the chain that every other builder in this package extends.
 */
package com.ixvera.globalchat;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Entry to the application component. The component classes themselves are the top-level
 * DaggerGlobalChatApp_HiltComponents_SingletonC$* classes beside this one; Hilt_GlobalChatApp
 * builds DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl directly, the same way
 * build() below does.
 */
public final class DaggerGlobalChatApp_HiltComponents_SingletonC {
  /**
   * Private, so this class is never instantiated and builder() is the only way in.
   */
  private DaggerGlobalChatApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module throws NullPointerException here rather than during build(). Calling this
      // again replaces the stored module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    // Throws IllegalStateException if applicationContextModule() was never called.
    public GlobalChatApp_HiltComponents$SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The 0 marker picks the public constructor of the singleton implementation.
      return new DaggerGlobalChatApp_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule, 0);
    }
  }
}
