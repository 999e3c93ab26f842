/*
 * Builds ChangePhoneViewModel objects for Dagger from four providers: the context, the account
 * repository, the auth repository and the preferences manager. The constructor or the static
 * create stores the providers. Each get call then pulls one value from every provider and hands
 * them to newInstance, which calls the view model constructor. The static newInstance can also
 * build the view model directly from values that are already resolved.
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
 * The qualifier metadata marks the Context dependency as Hilt's application context, so the view
 * model receives that context rather than an activity one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChangePhoneViewModel_Factory implements Factory<ChangePhoneViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ChangePhoneViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ChangePhoneViewModel get() {
    // Providers are read in constructor-parameter order. Nothing is cached, so each get call makes
    // a new view model, and the bindings behind each provider decide whether its dependency is new
    // or shared.
    return newInstance(contextProvider.get(), repositoryProvider.get(), authRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static ChangePhoneViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ChangePhoneViewModel_Factory(contextProvider, repositoryProvider, authRepositoryProvider, preferencesManagerProvider);
  }

  public static ChangePhoneViewModel newInstance(Context context, AccountRepository repository,
      AuthRepository authRepository, PreferencesManager preferencesManager) {
    return new ChangePhoneViewModel(context, repository, authRepository, preferencesManager);
  }
}
