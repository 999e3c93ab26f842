/*
 * Builds WeldeLiaViewModel instances for dependency injection from seven providers. They supply a
 * context, the WeldeLia repository, preferences, audio duration, post refresh, translation caching
 * and a SavedStateHandle. The providers are stored once, via the constructor or create(). Each
 * get() resolves every provider and passes the values to newInstance(), which alone calls the view
 * model constructor. No instance is cached, so every get() returns a new view model.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.ixvera.globalchat.core.audio.AudioDurationManager;
import com.ixvera.globalchat.core.manager.TranslationCacheManager;
import com.ixvera.globalchat.core.post.PostRefreshManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.WeldeLiaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the ApplicationContext qualifier used on an injected dependency, which Dagger uses to
 * pick the matching binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WeldeLiaViewModel_Factory implements Factory<WeldeLiaViewModel> {
  /**
   * Providers are kept unresolved. Values are fetched only when get() runs, so sharing of an
   * instance between view models follows each binding's scope.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WeldeLiaRepository> weldeLiaRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AudioDurationManager> audioDurationManagerProvider;

  private final Provider<PostRefreshManager> postRefreshManagerProvider;

  private final Provider<TranslationCacheManager> translationCacheManagerProvider;

  /**
   * The SavedStateHandle is resolved on each get() like every other provider and becomes the last
   * constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Parameter order matches the WeldeLiaViewModel constructor; get(), create() and newInstance()
   * must all keep the same seven positions.
   */
  public WeldeLiaViewModel_Factory(Provider<Context> contextProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.weldeLiaRepositoryProvider = weldeLiaRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.audioDurationManagerProvider = audioDurationManagerProvider;
    this.postRefreshManagerProvider = postRefreshManagerProvider;
    this.translationCacheManagerProvider = translationCacheManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WeldeLiaViewModel get() {
    // Resolves the seven providers left to right, in newInstance's parameter order. A throwing
    // provider stops construction before the constructor runs.
    return newInstance(contextProvider.get(), weldeLiaRepositoryProvider.get(), preferencesManagerProvider.get(), audioDurationManagerProvider.get(), postRefreshManagerProvider.get(), translationCacheManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers.
   */
  public static WeldeLiaViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<TranslationCacheManager> translationCacheManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WeldeLiaViewModel_Factory(contextProvider, weldeLiaRepositoryProvider, preferencesManagerProvider, audioDurationManagerProvider, postRefreshManagerProvider, translationCacheManagerProvider, savedStateHandleProvider);
  }

  public static WeldeLiaViewModel newInstance(Context context,
      WeldeLiaRepository weldeLiaRepository, PreferencesManager preferencesManager,
      AudioDurationManager audioDurationManager, PostRefreshManager postRefreshManager,
      TranslationCacheManager translationCacheManager, SavedStateHandle savedStateHandle) {
    // The only call to the WeldeLiaViewModel constructor in this factory. Both get() and callers
    // that already hold the dependencies reach the view model this way.
    return new WeldeLiaViewModel(context, weldeLiaRepository, preferencesManager, audioDurationManager, postRefreshManager, translationCacheManager, savedStateHandle);
  }
}
