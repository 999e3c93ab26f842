/*
 * Builds FeedbackViewModel instances by resolving an application Context, a PreferencesManager, a
 * SettingsRepository and an AuthRepository from stored providers and handing them, in that order,
 * to the constructor through newInstance.
 */
package com.ixvera.globalchat.feature.settings.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;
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
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The one dependency this factory takes beyond those of the feedback record factory; it is
   * resolved together with the other three on every get().
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  public FeedbackViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Arguments are evaluated left to right, so the four providers are queried in declaration
    // order on each call, and each call returns a new view model.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), settingsRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new FeedbackViewModel_Factory(contextProvider, preferencesManagerProvider, settingsRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Static path that skips the providers; the argument order must match the FeedbackViewModel
   * constructor exactly, since the component passes resolved instances straight through.
   */
  public static FeedbackViewModel newInstance(Context context,
      PreferencesManager preferencesManager, SettingsRepository settingsRepository,
      AuthRepository authRepository) {
    return new FeedbackViewModel(context, preferencesManager, settingsRepository, authRepository);
  }
}
