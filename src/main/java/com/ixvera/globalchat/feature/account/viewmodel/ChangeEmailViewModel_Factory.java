/*
 * Builds a ChangeEmailViewModel from a Context, an AccountRepository, an AuthRepository and a
 * PreferencesManager. The constructor only stores the four providers. Each get() reads all four at
 * that moment and passes them to newInstance, which calls the view model constructor directly. The
 * static create() and newInstance() let the graph and other callers build the factory or the view
 * model without going through a stored instance.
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
 * The Context parameter carries the application-context qualifier, so the context provider is
 * expected to supply the application Context rather than an activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ChangeEmailViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Arguments follow the constructor order, and each call produces a new view model.
    return newInstance(contextProvider.get(), repositoryProvider.get(), authRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ChangeEmailViewModel_Factory(contextProvider, repositoryProvider, authRepositoryProvider, preferencesManagerProvider);
  }

  public static ChangeEmailViewModel newInstance(Context context, AccountRepository repository,
      AuthRepository authRepository, PreferencesManager preferencesManager) {
    return new ChangeEmailViewModel(context, repository, authRepository, preferencesManager);
  }
}
