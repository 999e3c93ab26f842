/*
 * Creates MessageViewModel for Hilt from providers for preferences, the IM conversation
 * repository, the IM manager and the message repository. The constructor stores the four
 * providers, and get() resolves them in order and passes the values to newInstance, which calls
 * the view model constructor. create() wires the factory once; every get() yields a new view
 * model. The qualifier metadata is empty because none of the four dependencies is qualified.
 */
package com.ixvera.globalchat.feature.message.viewmodel;

import com.ixvera.globalchat.core.im.IMManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.IMConversationRepository;
import com.ixvera.globalchat.data.repository.MessageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  /**
   * Provider fields are final and set only by the constructor, so the dependency sources stay the
   * same for the factory's lifetime.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IMConversationRepository> imConversationRepositoryProvider;

  private final Provider<IMManager> imManagerProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessageViewModel_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IMConversationRepository> imConversationRepositoryProvider,
      Provider<IMManager> imManagerProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.imConversationRepositoryProvider = imConversationRepositoryProvider;
    this.imManagerProvider = imManagerProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageViewModel get() {
    // Arguments are evaluated left to right; a provider that throws stops the rest from being
    // resolved, and no view model is returned.
    return newInstance(preferencesManagerProvider.get(), imConversationRepositoryProvider.get(), imManagerProvider.get(), messageRepositoryProvider.get());
  }

  public static MessageViewModel_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IMConversationRepository> imConversationRepositoryProvider,
      Provider<IMManager> imManagerProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MessageViewModel_Factory(preferencesManagerProvider, imConversationRepositoryProvider, imManagerProvider, messageRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies the caller already has, without providers. Its
   * parameter order matches the view model constructor.
   */
  public static MessageViewModel newInstance(PreferencesManager preferencesManager,
      IMConversationRepository imConversationRepository, IMManager imManager,
      MessageRepository messageRepository) {
    return new MessageViewModel(preferencesManager, imConversationRepository, imManager, messageRepository);
  }
}
