/*
 * Builds AboutUsViewModel instances for Hilt. Three providers are stored at construction. get()
 * resolves the application Context, SettingsRepository and PreferencesManager only when called and
 * passes them to newInstance, so each call returns a new ViewModel. create is the static entry the
 * component uses to supply the providers.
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
public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  /**
   * The qualifier metadata above ties this provider to the application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AboutUsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // Argument order follows newInstance: context, repository, then preferences, so the settings
    // repository comes before preferences here.
    return newInstance(contextProvider.get(), repositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static AboutUsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AboutUsViewModel_Factory(contextProvider, repositoryProvider, preferencesManagerProvider);
  }

  /**
   * Static path for building the ViewModel from dependencies already resolved, without any
   * providers.
   */
  public static AboutUsViewModel newInstance(Context context, SettingsRepository repository,
      PreferencesManager preferencesManager) {
    return new AboutUsViewModel(context, repository, preferencesManager);
  }
}
