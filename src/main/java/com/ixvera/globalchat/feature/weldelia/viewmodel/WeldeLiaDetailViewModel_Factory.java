/*
 * Builds WeldeLiaDetailViewModel instances for dependency injection from ten providers. These
 * cover the context, the WeldeLia, auth and user repositories, preferences, audio duration, the
 * gift and wallet APIs, post refresh, and translation caching. The providers are stored once
 * through the constructor or create(). Each get() resolves all of them and passes the values to
 * newInstance(), the single place that calls the view model constructor. No instance is kept, so
 * every get() returns a new view model.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.audio.AudioDurationManager;
import com.ixvera.globalchat.core.manager.TranslationCacheManager;
import com.ixvera.globalchat.core.network.GiftApi;
import com.ixvera.globalchat.core.network.WalletApi;
import com.ixvera.globalchat.core.post.PostRefreshManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;
import com.ixvera.globalchat.data.repository.UserRepository;
import com.ixvera.globalchat.data.repository.WeldeLiaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records that an injected dependency carries the ApplicationContext qualifier. Dagger matches
 * that dependency's binding by this qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WeldeLiaDetailViewModel_Factory implements Factory<WeldeLiaDetailViewModel> {
  /**
   * Providers are stored unresolved and only read inside get(). Whether two view models share one
   * dependency instance therefore depends on that dependency's binding scope, not on this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WeldeLiaRepository> weldeLiaRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AudioDurationManager> audioDurationManagerProvider;

  private final Provider<GiftApi> giftApiProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<PostRefreshManager> postRefreshManagerProvider;

  private final Provider<TranslationCacheManager> translationCacheManagerProvider;

  /**
   * Each parameter has a distinct Provider type, so passing two of them in swapped positions fails
   * to compile instead of wiring the wrong dependency. The order must still match create() and
   * newInstance().
   */
  public WeldeLiaDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<GiftApi> giftApiProvider, Provider<WalletApi> walletApiProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider) {
    this.contextProvider = contextProvider;
    this.weldeLiaRepositoryProvider = weldeLiaRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.audioDurationManagerProvider = audioDurationManagerProvider;
    this.giftApiProvider = giftApiProvider;
    this.walletApiProvider = walletApiProvider;
    this.postRefreshManagerProvider = postRefreshManagerProvider;
    this.translationCacheManagerProvider = translationCacheManagerProvider;
  }

  @Override
  public WeldeLiaDetailViewModel get() {
    // Resolves all ten providers left to right, in the order newInstance expects. If one provider
    // throws, the view model constructor never runs and the remaining providers are not read.
    return newInstance(contextProvider.get(), weldeLiaRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), preferencesManagerProvider.get(), audioDurationManagerProvider.get(), giftApiProvider.get(), walletApiProvider.get(), postRefreshManagerProvider.get(), translationCacheManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static WeldeLiaDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<GiftApi> giftApiProvider, Provider<WalletApi> walletApiProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider) {
    return new WeldeLiaDetailViewModel_Factory(contextProvider, weldeLiaRepositoryProvider, authRepositoryProvider, userRepositoryProvider, preferencesManagerProvider, audioDurationManagerProvider, giftApiProvider, walletApiProvider, postRefreshManagerProvider, translationCacheManagerProvider);
  }

  /**
   * Callers that already hold every dependency can construct the view model here without
   * providers. Adding a dependency means updating this signature, get(), create(), the constructor
   * and the fields together.
   */
  public static WeldeLiaDetailViewModel newInstance(Context context,
      WeldeLiaRepository weldeLiaRepository, AuthRepository authRepository,
      UserRepository userRepository, PreferencesManager preferencesManager,
      AudioDurationManager audioDurationManager, GiftApi giftApi, WalletApi walletApi,
      PostRefreshManager postRefreshManager, TranslationCacheManager translationCacheManager) {
    return new WeldeLiaDetailViewModel(context, weldeLiaRepository, authRepository, userRepository, preferencesManager, audioDurationManager, giftApi, walletApi, postRefreshManager, translationCacheManager);
  }
}
