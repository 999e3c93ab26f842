/*
 * Dagger factory for InteractiveMessageRepository: get() resolves the InteractiveMessageApi
 * provider and hands the API to newInstance, which constructs the repository directly.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.InteractiveMessageApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class InteractiveMessageRepository_Factory implements Factory<InteractiveMessageRepository> {
  private final Provider<InteractiveMessageApi> interactiveMessageApiProvider;

  public InteractiveMessageRepository_Factory(
      Provider<InteractiveMessageApi> interactiveMessageApiProvider) {
    this.interactiveMessageApiProvider = interactiveMessageApiProvider;
  }

  @Override
  public InteractiveMessageRepository get() {
    // The provider is resolved again on each call and a new repository is built every time; this
    // class holds no Singleton instance.
    return newInstance(interactiveMessageApiProvider.get());
  }

  public static InteractiveMessageRepository_Factory create(
      Provider<InteractiveMessageApi> interactiveMessageApiProvider) {
    // Stores the provider as given; it is not called until get() runs.
    return new InteractiveMessageRepository_Factory(interactiveMessageApiProvider);
  }

  public static InteractiveMessageRepository newInstance(
      InteractiveMessageApi interactiveMessageApi) {
    return new InteractiveMessageRepository(interactiveMessageApi);
  }
}
