/*
 * Builds a ChangePasswordByPhoneViewModel from a Context, an AccountRepository, an AuthRepository
 * and a PreferencesManager. The instance stores only the four providers. get() pulls one value
 * from each when called and hands them to newInstance, which invokes the constructor. Because
 * providers are read late, a failing dependency surfaces only when the view model is requested,
 * not when the factory is built.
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
 * The application-context qualifier marks the Context argument, so the context provider should
 * hand over the application Context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChangePasswordByPhoneViewModel_Factory implements Factory<ChangePasswordByPhoneViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ChangePasswordByPhoneViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ChangePasswordByPhoneViewModel get() {
    // Order matches the constructor: context, account repository, auth repository, then
    // preferences. Nothing is cached, so each call returns a new object.
    return newInstance(contextProvider.get(), repositoryProvider.get(), authRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static ChangePasswordByPhoneViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ChangePasswordByPhoneViewModel_Factory(contextProvider, repositoryProvider, authRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the four dependencies.
   */
  public static ChangePasswordByPhoneViewModel newInstance(Context context,
      AccountRepository repository, AuthRepository authRepository,
      PreferencesManager preferencesManager) {
    return new ChangePasswordByPhoneViewModel(context, repository, authRepository, preferencesManager);
  }
}
