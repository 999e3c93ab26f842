/*
 * Builds CancelAccountViewModel instances for Hilt. Three providers are held from construction.
 * get() resolves the application Context, PreferencesManager and SettingsRepository only when
 * called and passes them to newInstance, giving a new ViewModel per call. create is the static
 * entry the component uses to wire the providers. Here preferences precede the settings
 * repository, unlike the AboutUs and BlackList factories.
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
public final class CancelAccountViewModel_Factory implements Factory<CancelAccountViewModel> {
  /**
   * The qualifier metadata binds this provider to the application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public CancelAccountViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CancelAccountViewModel get() {
    // Order mirrors the constructor: context, preferences, then settings repository.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static CancelAccountViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CancelAccountViewModel_Factory(contextProvider, preferencesManagerProvider, settingsRepositoryProvider);
  }

  /**
   * Static path for constructing the ViewModel from already resolved dependencies, with no
   * providers involved.
   */
  public static CancelAccountViewModel newInstance(Context context,
      PreferencesManager preferencesManager, SettingsRepository settingsRepository) {
    return new CancelAccountViewModel(context, preferencesManager, settingsRepository);
  }
}
