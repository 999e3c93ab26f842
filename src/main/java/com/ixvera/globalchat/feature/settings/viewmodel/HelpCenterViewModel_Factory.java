/*
 * Builds HelpCenterViewModel instances by resolving an application Context, a PreferencesManager
 * and a SettingsRepository from stored providers and passing them, in that order, to the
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
 * The qualifier entry records that the Context dependency comes from the ApplicationContext
 * binding, not an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HelpCenterViewModel_Factory implements Factory<HelpCenterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public HelpCenterViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public HelpCenterViewModel get() {
    // Each call queries the three providers left to right and builds a new view model; whether the
    // dependencies themselves are shared depends on how each provider is scoped.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static HelpCenterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new HelpCenterViewModel_Factory(contextProvider, preferencesManagerProvider, settingsRepositoryProvider);
  }

  /**
   * Static path that bypasses the providers, so the component can pass already resolved instances
   * directly; parameter order mirrors the constructor.
   */
  public static HelpCenterViewModel newInstance(Context context, PreferencesManager preferencesManager,
      SettingsRepository settingsRepository) {
    return new HelpCenterViewModel(context, preferencesManager, settingsRepository);
  }
}
