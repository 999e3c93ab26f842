/*
 * Builds ProfileViewModel objects for Dagger from nine providers, covering context, preferences,
 * repositories, audio duration, gift and wallet APIs and like status. The constructor or create()
 * keeps one provider per dependency. get() asks each provider for a value and forwards the results
 * to newInstance(), which invokes the ProfileViewModel constructor. Nothing is cached, so every
 * get() yields a separate view model. Dependency sharing is decided by each provider's own
 * binding.
 */
package com.ixvera.globalchat.feature.profile.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.audio.AudioDurationManager;
import com.ixvera.globalchat.core.network.GiftApi;
import com.ixvera.globalchat.core.network.WalletApi;
import com.ixvera.globalchat.core.visitor.LikeStatusManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.ProfileRepository;
import com.ixvera.globalchat.data.repository.UserRepository;
import com.ixvera.globalchat.data.repository.WeldeLiaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Per the qualifier metadata, the Context injected here is the application Context, not an
 * activity's. The empty scope metadata marks the view model as unscoped.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Queried once per get() call, together with the other eight providers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AudioDurationManager> audioDurationManagerProvider;

  private final Provider<WeldeLiaRepository> weldeLiaRepositoryProvider;

  private final Provider<GiftApi> giftApiProvider;

  private final Provider<WalletApi> walletApiProvider;

  private final Provider<LikeStatusManager> likeStatusManagerProvider;

  /**
   * Keeps the providers without invoking any of them. A dependency that cannot be resolved only
   * fails when get() runs.
   */
  public ProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider, Provider<GiftApi> giftApiProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.audioDurationManagerProvider = audioDurationManagerProvider;
    this.weldeLiaRepositoryProvider = weldeLiaRepositoryProvider;
    this.giftApiProvider = giftApiProvider;
    this.walletApiProvider = walletApiProvider;
    this.likeStatusManagerProvider = likeStatusManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments are evaluated left to right, so the nine providers are called in declaration
    // order. Each parameter has a distinct type, so a misordered argument list would not compile.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), profileRepositoryProvider.get(), userRepositoryProvider.get(), audioDurationManagerProvider.get(), weldeLiaRepositoryProvider.get(), giftApiProvider.get(), walletApiProvider.get(), likeStatusManagerProvider.get());
  }

  /**
   * Static entry point used by the generated component. It adds nothing beyond the constructor.
   */
  public static ProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider, Provider<GiftApi> giftApiProvider,
      Provider<WalletApi> walletApiProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider) {
    return new ProfileViewModel_Factory(contextProvider, preferencesManagerProvider, profileRepositoryProvider, userRepositoryProvider, audioDurationManagerProvider, weldeLiaRepositoryProvider, giftApiProvider, walletApiProvider, likeStatusManagerProvider);
  }

  /**
   * Constructs the view model from values that are already resolved. get() delegates here, so
   * construction happens in this one method.
   */
  public static ProfileViewModel newInstance(Context context,
      PreferencesManager preferencesManager, ProfileRepository profileRepository,
      UserRepository userRepository, AudioDurationManager audioDurationManager,
      WeldeLiaRepository weldeLiaRepository, GiftApi giftApi, WalletApi walletApi,
      LikeStatusManager likeStatusManager) {
    return new ProfileViewModel(context, preferencesManager, profileRepository, userRepository, audioDurationManager, weldeLiaRepository, giftApi, walletApi, likeStatusManager);
  }
}
