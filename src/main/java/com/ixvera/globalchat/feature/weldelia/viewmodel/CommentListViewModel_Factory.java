/*
 * Builds CommentListViewModel instances for dependency injection from four providers: a Context,
 * WeldeLiaRepository, PreferencesManager and AudioDurationManager. The providers are passed in
 * once, through the constructor or create(). Every get() then resolves each provider and hands the
 * results to newInstance(), which calls the view model constructor in that same order. Nothing is
 * cached here, so each get() yields a new view model.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.audio.AudioDurationManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.WeldeLiaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommentListViewModel_Factory implements Factory<CommentListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<WeldeLiaRepository> weldeLiaRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AudioDurationManager> audioDurationManagerProvider;

  public CommentListViewModel_Factory(Provider<Context> contextProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider) {
    this.contextProvider = contextProvider;
    this.weldeLiaRepositoryProvider = weldeLiaRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.audioDurationManagerProvider = audioDurationManagerProvider;
  }

  @Override
  public CommentListViewModel get() {
    // Arguments are evaluated left to right, so the providers are resolved in constructor order.
    // If any provider throws, no view model is built.
    return newInstance(contextProvider.get(), weldeLiaRepositoryProvider.get(), preferencesManagerProvider.get(), audioDurationManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can build the factory without using new
   * directly.
   */
  public static CommentListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider) {
    return new CommentListViewModel_Factory(contextProvider, weldeLiaRepositoryProvider, preferencesManagerProvider, audioDurationManagerProvider);
  }

  /**
   * The only place the view model constructor is called. get() goes through it, so adding a
   * dependency means changing this method, get(), create() and the constructor together.
   */
  public static CommentListViewModel newInstance(Context context,
      WeldeLiaRepository weldeLiaRepository, PreferencesManager preferencesManager,
      AudioDurationManager audioDurationManager) {
    return new CommentListViewModel(context, weldeLiaRepository, preferencesManager, audioDurationManager);
  }
}
