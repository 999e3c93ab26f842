/*
 * Builds an AccountSecurityViewModel from an AccountRepository and a PreferencesManager for the
 * dependency graph. The constructor only stores the two providers. get() pulls one value from each
 * and hands them to newInstance, which calls the view model constructor, so dependencies are
 * resolved when a view model is built rather than when the factory is made.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSecurityViewModel_Factory implements Factory<AccountSecurityViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AccountSecurityViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AccountSecurityViewModel get() {
    // Providers are read in constructor parameter order, repository then preferences. No instance
    // is cached, so every call builds a fresh view model.
    return newInstance(repositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static AccountSecurityViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AccountSecurityViewModel_Factory(repositoryProvider, preferencesManagerProvider);
  }

  public static AccountSecurityViewModel newInstance(AccountRepository repository,
      PreferencesManager preferencesManager) {
    return new AccountSecurityViewModel(repository, preferencesManager);
  }
}
