/*
 * Builds FeedbackRecordViewModel instances by resolving an application Context, a
 * PreferencesManager and a SettingsRepository from stored providers and passing them, in that
 * order, to the constructor through newInstance.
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
 * The qualifier entry records that the Context dependency is the one bound under
 * ApplicationContext, not an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FeedbackRecordViewModel_Factory implements Factory<FeedbackRecordViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FeedbackRecordViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public FeedbackRecordViewModel get() {
    // The three providers are queried left to right on each call, so every get() produces a new
    // view model with freshly resolved dependencies; any sharing comes from the providers' own
    // scoping.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static FeedbackRecordViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FeedbackRecordViewModel_Factory(contextProvider, preferencesManagerProvider, settingsRepositoryProvider);
  }

  /**
   * Static path that skips the providers, letting the component hand already resolved instances
   * straight to the constructor.
   */
  public static FeedbackRecordViewModel newInstance(Context context,
      PreferencesManager preferencesManager, SettingsRepository settingsRepository) {
    return new FeedbackRecordViewModel(context, preferencesManager, settingsRepository);
  }
}
