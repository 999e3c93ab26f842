/*
 * Creates TeenModeViewModel instances for Dagger. create wraps three providers. Each get() fetches
 * the application context, the settings repository and the preferences manager and passes them to
 * newInstance. No instance is cached, so repeated get() calls return distinct view models.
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
public final class TeenModeViewModel_Factory implements Factory<TeenModeViewModel> {
  /**
   * Qualified as the application context, so the view model never receives an activity context
   * through this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public TeenModeViewModel_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public TeenModeViewModel get() {
    // Each provider is queried on every call. Any singleton behaviour of the repositories comes
    // from their own bindings, not from this factory.
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static TeenModeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new TeenModeViewModel_Factory(contextProvider, settingsRepositoryProvider, preferencesManagerProvider);
  }

  public static TeenModeViewModel newInstance(Context context,
      SettingsRepository settingsRepository, PreferencesManager preferencesManager) {
    return new TeenModeViewModel(context, settingsRepository, preferencesManager);
  }
}
