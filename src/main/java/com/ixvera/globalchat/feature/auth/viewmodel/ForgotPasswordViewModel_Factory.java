/*
 * Builds ForgotPasswordViewModel objects for Dagger from three providers: the context, the auth
 * repository and the preferences manager. The constructor or the static create stores the
 * providers. Each get call then resolves all three and passes them to newInstance, which calls the
 * view model constructor. The static newInstance can also build the view model directly from
 * values that are already resolved.
 */
package com.ixvera.globalchat.feature.auth.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the Context dependency as Hilt's application context, so the view
 * model receives that context rather than an activity one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ForgotPasswordViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Providers are read in constructor-parameter order. No instance is kept, so every call yields
    // a new view model.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ForgotPasswordViewModel_Factory(contextProvider, authRepositoryProvider, preferencesManagerProvider);
  }

  public static ForgotPasswordViewModel newInstance(Context context,
      AuthRepository authRepository, PreferencesManager preferencesManager) {
    return new ForgotPasswordViewModel(context, authRepository, preferencesManager);
  }
}
