/*
 * Creates InteractiveMessageViewModel for Hilt from ten providers. They cover the application
 * context, repositories for interactive messages, auth and users, preferences, the gift, wallet
 * and message APIs, a post refresh manager and a translation cache. The constructor only stores
 * the providers, so building the factory creates no dependencies. get() resolves all ten in a
 * fixed order and hands them to newInstance, which invokes the view model constructor. The
 * component calls create() once to wire the factory; get() may run many times and returns a new
 * view model on each call.
 */
package com.ixvera.globalchat.feature.message.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.manager.TranslationCacheManager;
import com.ixvera.globalchat.core.network.GiftApi;
import com.ixvera.globalchat.core.network.MessageApi;
import com.ixvera.globalchat.core.network.WalletApi;
import com.ixvera.globalchat.core.post.PostRefreshManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;
import com.ixvera.globalchat.data.repository.InteractiveMessageRepository;
import com.ixvera.globalchat.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InteractiveMessageViewModel_Factory implements Factory<InteractiveMessageViewModel> {
  /**
   * The Context binding carries the ApplicationContext qualifier, so this provider yields the
   * application context and not an activity or view context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InteractiveMessageRepository> interactiveMessageRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<GiftApi> giftApiProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<PostRefreshManager> postRefreshManagerProvider;

  private final Provider<TranslationCacheManager> translationCacheManagerProvider;

  /**
   * No provider is called here; dependency creation is deferred until get(), so a factory can
   * exist without any of its dependencies having been built.
   */
  public InteractiveMessageViewModel_Factory(Provider<Context> contextProvider,
      Provider<InteractiveMessageRepository> interactiveMessageRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<GiftApi> giftApiProvider,
      Provider<WalletApi> walletApiProvider, Provider<MessageApi> messageApiProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider) {
    this.contextProvider = contextProvider;
    this.interactiveMessageRepositoryProvider = interactiveMessageRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.giftApiProvider = giftApiProvider;
    this.walletApiProvider = walletApiProvider;
    this.messageApiProvider = messageApiProvider;
    this.postRefreshManagerProvider = postRefreshManagerProvider;
    this.translationCacheManagerProvider = translationCacheManagerProvider;
  }

  @Override
  public InteractiveMessageViewModel get() {
    // The ten providers are asked left to right in the order they are declared. If one throws, the
    // later ones are not resolved and no view model is produced. Whether a dependency is shared
    // between view models or rebuilt each time depends on how it is scoped in the component, not
    // on this factory.
    return newInstance(contextProvider.get(), interactiveMessageRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), preferencesManagerProvider.get(), giftApiProvider.get(), walletApiProvider.get(), messageApiProvider.get(), postRefreshManagerProvider.get(), translationCacheManagerProvider.get());
  }

  public static InteractiveMessageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InteractiveMessageRepository> interactiveMessageRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<GiftApi> giftApiProvider,
      Provider<WalletApi> walletApiProvider, Provider<MessageApi> messageApiProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider) {
    // A static entry point used by the component, with the same effect as calling the constructor
    // with the same providers.
    return new InteractiveMessageViewModel_Factory(contextProvider, interactiveMessageRepositoryProvider, authRepositoryProvider, userRepositoryProvider, preferencesManagerProvider, giftApiProvider, walletApiProvider, messageApiProvider, postRefreshManagerProvider, translationCacheManagerProvider);
  }

  public static InteractiveMessageViewModel newInstance(Context context,
      InteractiveMessageRepository interactiveMessageRepository, AuthRepository authRepository,
      UserRepository userRepository, PreferencesManager preferencesManager, GiftApi giftApi,
      WalletApi walletApi, MessageApi messageApi, PostRefreshManager postRefreshManager,
      TranslationCacheManager translationCacheManager) {
    // Lets a caller that already holds all ten dependencies build the view model directly, without
    // providers. The parameter order mirrors the view model constructor, so the order here and in
    // get() has to stay in step with it.
    return new InteractiveMessageViewModel(context, interactiveMessageRepository, authRepository, userRepository, preferencesManager, giftApi, walletApi, messageApi, postRefreshManager, translationCacheManager);
  }
}
