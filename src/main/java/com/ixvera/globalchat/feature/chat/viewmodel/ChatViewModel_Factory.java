/*
 * Builds ChatViewModel instances for Hilt from eleven providers, one per constructor argument of
 * ChatViewModel. The constructor and the static create method both only store the providers. Each
 * get call asks every provider for a value and hands the results to newInstance, which calls the
 * ChatViewModel constructor directly. Nothing is cached here, so whether two ViewModels share a
 * dependency depends only on how each provider is scoped. The Context provider carries the
 * ApplicationContext qualifier named in the class metadata.
 */
package com.ixvera.globalchat.feature.chat.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.ixvera.globalchat.core.im.IMManager;
import com.ixvera.globalchat.core.network.CommonApi;
import com.ixvera.globalchat.core.network.GiftApi;
import com.ixvera.globalchat.core.network.WalletApi;
import com.ixvera.globalchat.data.local.FailedMessageCacheManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.local.TranslationCacheManager;
import com.ixvera.globalchat.data.repository.IMConversationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * Resolves to the application-level Context, as the ApplicationContext qualifier metadata on the
   * class records; it is passed through to ChatViewModel unchanged.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IMManager> imManagerProvider;

  private final Provider<IMConversationRepository> imConversationRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<TranslationCacheManager> translationCacheManagerProvider;

  private final Provider<FailedMessageCacheManager> failedMessageCacheManagerProvider;

  private final Provider<GiftApi> giftApiProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  /**
   * kotlinx.serialization Json instance, handed to ChatViewModel as is.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Supplied by Hilt's ViewModel component, which creates a SavedStateHandle for each ViewModel.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ChatViewModel_Factory(Provider<Context> contextProvider,
      Provider<IMManager> imManagerProvider,
      Provider<IMConversationRepository> imConversationRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider,
      Provider<FailedMessageCacheManager> failedMessageCacheManagerProvider,
      Provider<GiftApi> giftApiProvider, Provider<WalletApi> walletApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<Json> jsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.imManagerProvider = imManagerProvider;
    this.imConversationRepositoryProvider = imConversationRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.translationCacheManagerProvider = translationCacheManagerProvider;
    this.failedMessageCacheManagerProvider = failedMessageCacheManagerProvider;
    this.giftApiProvider = giftApiProvider;
    this.walletApiProvider = walletApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.jsonProvider = jsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChatViewModel get() {
    // Providers are called left to right in constructor order. If one throws, the later ones are
    // never called and no ChatViewModel is built. Every call returns a new ViewModel, even when
    // all the providers are scoped.
    return newInstance(contextProvider.get(), imManagerProvider.get(), imConversationRepositoryProvider.get(), preferencesManagerProvider.get(), translationCacheManagerProvider.get(), failedMessageCacheManagerProvider.get(), giftApiProvider.get(), walletApiProvider.get(), commonApiProvider.get(), jsonProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point used to wire this factory into the component; it does the same as the
   * constructor and keeps no shared instance, so each call returns a distinct factory.
   */
  public static ChatViewModel_Factory create(Provider<Context> contextProvider,
      Provider<IMManager> imManagerProvider,
      Provider<IMConversationRepository> imConversationRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider,
      Provider<FailedMessageCacheManager> failedMessageCacheManagerProvider,
      Provider<GiftApi> giftApiProvider, Provider<WalletApi> walletApiProvider,
      Provider<CommonApi> commonApiProvider, Provider<Json> jsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChatViewModel_Factory(contextProvider, imManagerProvider, imConversationRepositoryProvider, preferencesManagerProvider, translationCacheManagerProvider, failedMessageCacheManagerProvider, giftApiProvider, walletApiProvider, commonApiProvider, jsonProvider, savedStateHandleProvider);
  }

  /**
   * Takes already-resolved values, so callers holding concrete dependencies can skip the
   * providers. The parameter order mirrors ChatViewModel's constructor. If that constructor
   * changes, this method, get, create and the fields must all change together.
   */
  public static ChatViewModel newInstance(Context context, IMManager imManager,
      IMConversationRepository imConversationRepository, PreferencesManager preferencesManager,
      TranslationCacheManager translationCacheManager,
      FailedMessageCacheManager failedMessageCacheManager, GiftApi giftApi, WalletApi walletApi,
      CommonApi commonApi, Json json, SavedStateHandle savedStateHandle) {
    return new ChatViewModel(context, imManager, imConversationRepository, preferencesManager, translationCacheManager, failedMessageCacheManager, giftApi, walletApi, commonApi, json, savedStateHandle);
  }
}
