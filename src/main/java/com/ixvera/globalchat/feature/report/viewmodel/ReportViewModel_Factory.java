/*
 * Builds ReportViewModel instances for Hilt. The five providers are stored at construction and
 * left untouched until get(). get() pulls one value from each provider and hands them, in
 * constructor order, to newInstance, so every get() yields a new ViewModel. create is the static
 * entry the component uses to wire the providers in. The qualifier metadata marks the Context
 * dependency as the application context.
 */
package com.ixvera.globalchat.feature.report.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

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
public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  /**
   * Bound under the application-context qualifier, so the ViewModel receives the Application
   * context, which outlives any single screen.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * In Hilt's ViewModelComponent this yields the SavedStateHandle tied to the ViewModel being
   * created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReportViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReportViewModel get() {
    // Providers are resolved here rather than in the constructor. Unscoped dependencies are
    // therefore built afresh for each ViewModel, and this factory creates none of them until one
    // is requested.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), settingsRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReportViewModel_Factory(contextProvider, preferencesManagerProvider, settingsRepositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static so that callers already holding resolved dependencies can build the ViewModel without a
   * factory or providers.
   */
  public static ReportViewModel newInstance(Context context, PreferencesManager preferencesManager,
      SettingsRepository settingsRepository, AuthRepository authRepository,
      SavedStateHandle savedStateHandle) {
    return new ReportViewModel(context, preferencesManager, settingsRepository, authRepository, savedStateHandle);
  }
}
