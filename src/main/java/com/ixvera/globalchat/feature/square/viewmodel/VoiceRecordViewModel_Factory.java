/*
 * Builds VoiceRecordViewModel instances from five dependencies: a Context, a PreferencesManager, a
 * DomesticAuthRepository, a WeldeLiaRepository and a PostRefreshManager. The constructor only
 * keeps the five Provider handles. Each get() call reads all of them and hands the values to
 * newInstance, which is the one place that calls the view model constructor. create() is the
 * static way to wrap a set of providers.
 */
package com.ixvera.globalchat.feature.square.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.post.PostRefreshManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.DomesticAuthRepository;
import com.ixvera.globalchat.data.repository.WeldeLiaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Because no scope is recorded, each get() returns a new view model. The ApplicationContext
 * qualifier is noted among the constructor's dependencies.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VoiceRecordViewModel_Factory implements Factory<VoiceRecordViewModel> {
  /**
   * The providers are held rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DomesticAuthRepository> authRepositoryProvider;

  private final Provider<WeldeLiaRepository> weldeLiaRepositoryProvider;

  private final Provider<PostRefreshManager> postRefreshManagerProvider;

  /**
   * The parameter order must match create() and newInstance, because all three pass the five
   * dependencies positionally.
   */
  public VoiceRecordViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DomesticAuthRepository> authRepositoryProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.weldeLiaRepositoryProvider = weldeLiaRepositoryProvider;
    this.postRefreshManagerProvider = postRefreshManagerProvider;
  }

  @Override
  public VoiceRecordViewModel get() {
    // The providers are read left to right in constructor order. If one throws, the later ones are
    // not read and no view model is built.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get(), weldeLiaRepositoryProvider.get(), postRefreshManagerProvider.get());
  }

  /**
   * Returns a new factory on each call; only the providers passed in are shared.
   */
  public static VoiceRecordViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DomesticAuthRepository> authRepositoryProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider) {
    return new VoiceRecordViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider, weldeLiaRepositoryProvider, postRefreshManagerProvider);
  }

  /**
   * This allows construction without providers, for example when a caller already holds all five
   * dependencies.
   */
  public static VoiceRecordViewModel newInstance(Context context,
      PreferencesManager preferencesManager, DomesticAuthRepository authRepository,
      WeldeLiaRepository weldeLiaRepository, PostRefreshManager postRefreshManager) {
    return new VoiceRecordViewModel(context, preferencesManager, authRepository, weldeLiaRepository, postRefreshManager);
  }
}
