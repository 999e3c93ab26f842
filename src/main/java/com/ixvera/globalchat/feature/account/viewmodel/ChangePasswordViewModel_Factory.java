/*
 * Builds a ChangePasswordViewModel from a Context, an AccountRepository, an AuthRepository and a
 * PreferencesManager. Construction only keeps the four providers. get() queries each at call time
 * and feeds the results to newInstance, which runs the view model constructor. create() wraps the
 * providers in a new factory, while newInstance() serves callers that already hold the
 * dependencies.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AccountRepository;
import com.ixvera.globalchat.data.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Context argument carries the application-context qualifier, so its provider is expected to
 * yield the application Context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ChangePasswordViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Providers are read in constructor order and no result is cached, so two calls give two
    // distinct view models.
    return newInstance(contextProvider.get(), repositoryProvider.get(), authRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Each call makes a new factory that keeps no shared state.
   */
  public static ChangePasswordViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ChangePasswordViewModel_Factory(contextProvider, repositoryProvider, authRepositoryProvider, preferencesManagerProvider);
  }

  public static ChangePasswordViewModel newInstance(Context context, AccountRepository repository,
      AuthRepository authRepository, PreferencesManager preferencesManager) {
    return new ChangePasswordViewModel(context, repository, authRepository, preferencesManager);
  }
}
