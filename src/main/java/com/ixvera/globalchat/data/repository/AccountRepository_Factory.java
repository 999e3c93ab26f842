/*
 * Dagger factory for AccountRepository: get() takes an AccountApi from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.AccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountApi> accountApiProvider;

  public AccountRepository_Factory(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public AccountRepository get() {
    // A new repository is built on every call; this class keeps no instance despite the Singleton
    // scope metadata.
    return newInstance(accountApiProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get().
   */
  public static AccountRepository_Factory create(Provider<AccountApi> accountApiProvider) {
    return new AccountRepository_Factory(accountApiProvider);
  }

  public static AccountRepository newInstance(AccountApi accountApi) {
    return new AccountRepository(accountApi);
  }
}
