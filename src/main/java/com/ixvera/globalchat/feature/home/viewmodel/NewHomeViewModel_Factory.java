/*
 * Builds NewHomeViewModel for Dagger from six dependencies, starting with a Context under the
 * ApplicationContext qualifier. The constructor stores six providers. Each get() queries them in a
 * fixed order and passes the results to newInstance, which calls the view model constructor.
 * create is a static route to the constructor. newInstance serves callers that already hold the
 * dependencies.
 */
package com.ixvera.globalchat.feature.home.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.visitor.LikeStatusManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.FilterRepository;
import com.ixvera.globalchat.data.repository.HomeRepository;
import com.ixvera.globalchat.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier recorded here applies to the Context dependency.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NewHomeViewModel_Factory implements Factory<NewHomeViewModel> {
  /**
   * Bound under the ApplicationContext qualifier, so it yields the application-wide Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LikeStatusManager> likeStatusManagerProvider;

  /**
   * Stores providers only, so no dependency is resolved while the factory is built. Resolution
   * waits for get().
   */
  public NewHomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.likeStatusManagerProvider = likeStatusManagerProvider;
  }

  @Override
  public NewHomeViewModel get() {
    // Arguments are evaluated left to right: context first, likeStatusManager last. If any
    // provider throws, the rest are skipped and no view model is returned.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), homeRepositoryProvider.get(), filterRepositoryProvider.get(), settingsRepositoryProvider.get(), likeStatusManagerProvider.get());
  }

  public static NewHomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider) {
    // Provider order matches the constructor. Adding a dependency means updating the fields,
    // constructor, create, get and newInstance together.
    return new NewHomeViewModel_Factory(contextProvider, preferencesManagerProvider, homeRepositoryProvider, filterRepositoryProvider, settingsRepositoryProvider, likeStatusManagerProvider);
  }

  public static NewHomeViewModel newInstance(Context context,
      PreferencesManager preferencesManager, HomeRepository homeRepository,
      FilterRepository filterRepository, SettingsRepository settingsRepository,
      LikeStatusManager likeStatusManager) {
    // The six parameters map one to one onto the NewHomeViewModel constructor, in the same order.
    return new NewHomeViewModel(context, preferencesManager, homeRepository, filterRepository, settingsRepository, likeStatusManager);
  }
}
