/*
 * Builds InfoSettingsViewModel instances by resolving an application Context, a PreferencesManager
 * and a SettingsRepository from stored providers and handing them, in that order, to the
 * constructor through newInstance.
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

/**
 * The qualifier entry marks the Context dependency as the ApplicationContext binding rather than
 * an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InfoSettingsViewModel_Factory implements Factory<InfoSettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public InfoSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public InfoSettingsViewModel get() {
    // The providers are queried left to right on every call, so each get() returns a new view
    // model; any sharing of the Context, preferences or repository comes from the providers' own
    // scoping.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static InfoSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new InfoSettingsViewModel_Factory(contextProvider, preferencesManagerProvider, settingsRepositoryProvider);
  }

  /**
   * Static path that skips the providers and passes resolved instances straight to the
   * constructor, whose parameter order it mirrors.
   */
  public static InfoSettingsViewModel newInstance(Context context,
      PreferencesManager preferencesManager, SettingsRepository settingsRepository) {
    return new InfoSettingsViewModel(context, preferencesManager, settingsRepository);
  }
}
