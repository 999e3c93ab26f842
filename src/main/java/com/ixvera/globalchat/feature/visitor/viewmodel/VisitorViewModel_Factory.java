/*
 * Creates VisitorViewModel instances from seven injected providers. The constructor only stores
 * them, and get resolves each provider and forwards the values to newInstance in the exact order
 * of the view model constructor: context, visitor repository, user repository, audio duration
 * manager, preferences manager, visitor refresh manager, like status manager. The qualifier
 * metadata records that the context dependency carries the application-context qualifier.
 */
package com.ixvera.globalchat.feature.visitor.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.audio.AudioDurationManager;
import com.ixvera.globalchat.core.visitor.LikeStatusManager;
import com.ixvera.globalchat.core.visitor.VisitorRefreshManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.UserRepository;
import com.ixvera.globalchat.data.repository.VisitorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VisitorViewModel_Factory implements Factory<VisitorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<VisitorRepository> visitorRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AudioDurationManager> audioDurationManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<VisitorRefreshManager> visitorRefreshManagerProvider;

  private final Provider<LikeStatusManager> likeStatusManagerProvider;

  /**
   * Each parameter is stored in the field with the same name; no provider is called here, so
   * creating the factory resolves no dependency.
   */
  public VisitorViewModel_Factory(Provider<Context> contextProvider,
      Provider<VisitorRepository> visitorRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VisitorRefreshManager> visitorRefreshManagerProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.visitorRepositoryProvider = visitorRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.audioDurationManagerProvider = audioDurationManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.visitorRefreshManagerProvider = visitorRefreshManagerProvider;
    this.likeStatusManagerProvider = likeStatusManagerProvider;
  }

  @Override
  public VisitorViewModel get() {
    // All seven providers are read on every call, in argument order, and no result is cached.
    // Whether two view models share a manager depends only on that manager's binding scope.
    // Because several parameters have distinct types, a swap would fail to compile, but adding a
    // dependency means updating the fields, the constructor, this call and newInstance together.
    return newInstance(contextProvider.get(), visitorRepositoryProvider.get(), userRepositoryProvider.get(), audioDurationManagerProvider.get(), preferencesManagerProvider.get(), visitorRefreshManagerProvider.get(), likeStatusManagerProvider.get());
  }

  /**
   * Wraps the seven providers in a new factory without resolving them; the argument order is the
   * same as in the constructor.
   */
  public static VisitorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VisitorRepository> visitorRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VisitorRefreshManager> visitorRefreshManagerProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider) {
    return new VisitorViewModel_Factory(contextProvider, visitorRepositoryProvider, userRepositoryProvider, audioDurationManagerProvider, preferencesManagerProvider, visitorRefreshManagerProvider, likeStatusManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with the same seven arguments in
   * the same order as the constructor, for callers that hold plain dependencies rather than
   * providers.
   */
  public static VisitorViewModel newInstance(Context context, VisitorRepository visitorRepository,
      UserRepository userRepository, AudioDurationManager audioDurationManager,
      PreferencesManager preferencesManager, VisitorRefreshManager visitorRefreshManager,
      LikeStatusManager likeStatusManager) {
    return new VisitorViewModel(context, visitorRepository, userRepository, audioDurationManager, preferencesManager, visitorRefreshManager, likeStatusManager);
  }
}
