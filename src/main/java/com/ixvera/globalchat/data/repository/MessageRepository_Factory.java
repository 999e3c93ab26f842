/*
 * Dagger factory for MessageRepository: get() takes a MessageApi from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.MessageApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<MessageApi> messageApiProvider;

  public MessageRepository_Factory(Provider<MessageApi> messageApiProvider) {
    this.messageApiProvider = messageApiProvider;
  }

  @Override
  public MessageRepository get() {
    // Builds a new repository on every call; no instance is kept here despite the Singleton scope
    // metadata.
    return newInstance(messageApiProvider.get());
  }

  public static MessageRepository_Factory create(Provider<MessageApi> messageApiProvider) {
    // Stores the provider without resolving it.
    return new MessageRepository_Factory(messageApiProvider);
  }

  public static MessageRepository newInstance(MessageApi messageApi) {
    return new MessageRepository(messageApi);
  }
}
