/*
 * Builds SettingsViewModel instances for Dagger from four providers. create only stores the
 * providers; each get() pulls one value from every provider and passes them, in constructor order,
 * to newInstance. The Context argument is qualified as the application context. The empty scope
 * metadata means the factory caches nothing, so every get() yields a new view model.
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

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Read again on each get(). It holds the application-context binding, not an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are asked in argument order. If any provider throws, no view model is created and
    // the exception reaches the caller of get().
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without a
   * factory instance. Argument order must match the SettingsViewModel constructor.
   */
  public static SettingsViewModel newInstance(Context context,
      PreferencesManager preferencesManager, AuthRepository authRepository,
      SettingsRepository settingsRepository) {
    return new SettingsViewModel(context, preferencesManager, authRepository, settingsRepository);
  }
}
