/*
 * Constructs RegisterViewModel from a Context, an AuthRepository and a PreferencesManager. The
 * qualifier metadata names ApplicationContext, so the Context provider is bound to the application
 * context rather than an activity. get resolves the three providers and passes them to
 * newInstance, which calls the constructor. Every call therefore produces a separate view model.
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

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  /**
   * Under the ApplicationContext qualifier this yields the application-wide context, so keeping it
   * inside the view model does not hold on to a single screen.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public RegisterViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The argument order context, repository, preferences matches the RegisterViewModel
    // constructor.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new RegisterViewModel_Factory(contextProvider, authRepositoryProvider, preferencesManagerProvider);
  }

  public static RegisterViewModel newInstance(Context context, AuthRepository authRepository,
      PreferencesManager preferencesManager) {
    return new RegisterViewModel(context, authRepository, preferencesManager);
  }
}
