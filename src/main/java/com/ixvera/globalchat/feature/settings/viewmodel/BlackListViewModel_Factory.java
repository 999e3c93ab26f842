/*
 * Builds BlackListViewModel instances for Hilt. The three providers are kept as given. Each get()
 * resolves the application Context, SettingsRepository and PreferencesManager at that moment
 * before calling newInstance, so each call yields a new ViewModel. create is the static entry
 * through which the component passes in the providers.
 */
package com.ixvera.globalchat.feature.settings.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BlackListViewModel_Factory implements Factory<BlackListViewModel> {
  /**
   * Bound under the application-context qualifier listed in the metadata, so no screen-level
   * context is held.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public BlackListViewModel_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public BlackListViewModel get() {
    // This factory builds nothing until this call; unscoped dependencies are created anew for each
    // ViewModel.
    return newInstance(contextProvider.get(), repositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static BlackListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new BlackListViewModel_Factory(contextProvider, repositoryProvider, preferencesManagerProvider);
  }

  /**
   * Builds the ViewModel directly from resolved dependencies, bypassing the providers.
   */
  public static BlackListViewModel newInstance(Context context, SettingsRepository repository,
      PreferencesManager preferencesManager) {
    return new BlackListViewModel(context, repository, preferencesManager);
  }
}
