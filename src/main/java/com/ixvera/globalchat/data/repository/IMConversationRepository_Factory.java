/*
 * Dagger factory for IMConversationRepository: get() takes an IMManager from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.im.IMManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class IMConversationRepository_Factory implements Factory<IMConversationRepository> {
  private final Provider<IMManager> imManagerProvider;

  public IMConversationRepository_Factory(Provider<IMManager> imManagerProvider) {
    this.imManagerProvider = imManagerProvider;
  }

  @Override
  public IMConversationRepository get() {
    // Returns a new repository on each call; the Singleton scope is not applied inside this class.
    return newInstance(imManagerProvider.get());
  }

  public static IMConversationRepository_Factory create(Provider<IMManager> imManagerProvider) {
    // Wraps the provider without resolving it; the IMManager is only fetched when get() runs.
    return new IMConversationRepository_Factory(imManagerProvider);
  }

  public static IMConversationRepository newInstance(IMManager imManager) {
    return new IMConversationRepository(imManager);
  }
}
