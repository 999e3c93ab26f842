/*
 * Builds VoiceSquareViewModel instances from twelve dependencies: a Context; the WeldeLia, auth,
 * user and home repositories; the preferences; the audio-duration, post-refresh, translation-cache
 * and like-status managers; and the gift and wallet APIs. The constructor stores only the Provider
 * handles. get() reads every provider and passes the twelve values to newInstance, which is the
 * only caller of the view model constructor shown here. create() wraps a set of providers, while
 * newInstance builds a view model from values the caller already holds.
 */
package com.ixvera.globalchat.feature.square.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.audio.AudioDurationManager;
import com.ixvera.globalchat.core.manager.TranslationCacheManager;
import com.ixvera.globalchat.core.network.GiftApi;
import com.ixvera.globalchat.core.network.WalletApi;
import com.ixvera.globalchat.core.post.PostRefreshManager;
import com.ixvera.globalchat.core.visitor.LikeStatusManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;
import com.ixvera.globalchat.data.repository.HomeRepository;
import com.ixvera.globalchat.data.repository.UserRepository;
import com.ixvera.globalchat.data.repository.WeldeLiaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata leaves the view model unscoped, so each get() call produces a new one.
 * QualifierMetadata records the ApplicationContext qualifier used among the constructor's
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VoiceSquareViewModel_Factory implements Factory<VoiceSquareViewModel> {
  /**
   * Each field holds a Provider, not a value. As a result, nothing is resolved while the factory
   * is being built, and a dependency that cannot be created only fails when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WeldeLiaRepository> weldeLiaRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AudioDurationManager> audioDurationManagerProvider;

  private final Provider<GiftApi> giftApiProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PostRefreshManager> postRefreshManagerProvider;

  private final Provider<TranslationCacheManager> translationCacheManagerProvider;

  private final Provider<LikeStatusManager> likeStatusManagerProvider;

  /**
   * The twelve parameters are positional and share no types, so the order must stay the same in
   * create(), newInstance and the view model constructor. A swapped pair of the same type would
   * still compile, but it would wire the wrong object.
   */
  public VoiceSquareViewModel_Factory(Provider<Context> contextProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<GiftApi> giftApiProvider, Provider<WalletApi> walletApiProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider) {
    // The assignments simply keep each handle; the constructor does no validation and calls no
    // provider.
    this.contextProvider = contextProvider;
    this.weldeLiaRepositoryProvider = weldeLiaRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.audioDurationManagerProvider = audioDurationManagerProvider;
    this.giftApiProvider = giftApiProvider;
    this.walletApiProvider = walletApiProvider;
    this.postRefreshManagerProvider = postRefreshManagerProvider;
    this.translationCacheManagerProvider = translationCacheManagerProvider;
    this.likeStatusManagerProvider = likeStatusManagerProvider;
  }

  @Override
  public VoiceSquareViewModel get() {
    // The providers are read left to right in declaration order, from contextProvider to
    // likeStatusManagerProvider. An exception from any provider stops the sequence, so the later
    // providers are not read and no view model is returned. Each call reads them all again, so
    // sharing between two view models depends on how each dependency is bound.
    return newInstance(contextProvider.get(), weldeLiaRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), homeRepositoryProvider.get(), preferencesManagerProvider.get(), audioDurationManagerProvider.get(), giftApiProvider.get(), walletApiProvider.get(), postRefreshManagerProvider.get(), translationCacheManagerProvider.get(), likeStatusManagerProvider.get());
  }

  /**
   * Returns a new factory on every call; two factories built from the same providers only share
   * those providers.
   */
  public static VoiceSquareViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<GiftApi> giftApiProvider, Provider<WalletApi> walletApiProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider) {
    return new VoiceSquareViewModel_Factory(contextProvider, weldeLiaRepositoryProvider, authRepositoryProvider, userRepositoryProvider, homeRepositoryProvider, preferencesManagerProvider, audioDurationManagerProvider, giftApiProvider, walletApiProvider, postRefreshManagerProvider, translationCacheManagerProvider, likeStatusManagerProvider);
  }

  /**
   * This lets a caller that already has all twelve dependencies build a view model without any
   * Provider, for example when wiring by hand.
   */
  public static VoiceSquareViewModel newInstance(Context context,
      WeldeLiaRepository weldeLiaRepository, AuthRepository authRepository,
      UserRepository userRepository, HomeRepository homeRepository,
      PreferencesManager preferencesManager, AudioDurationManager audioDurationManager,
      GiftApi giftApi, WalletApi walletApi, PostRefreshManager postRefreshManager,
      TranslationCacheManager translationCacheManager, LikeStatusManager likeStatusManager) {
    // The arguments are forwarded unchanged and in the same order.
    return new VoiceSquareViewModel(context, weldeLiaRepository, authRepository, userRepository, homeRepository, preferencesManager, audioDurationManager, giftApi, walletApi, postRefreshManager, translationCacheManager, likeStatusManager);
  }
}
