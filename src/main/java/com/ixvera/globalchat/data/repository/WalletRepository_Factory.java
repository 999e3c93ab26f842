/*
 * Supplies WalletRepository objects to Dagger from a WalletApi provider. get resolves the provider
 * on each call and hands the WalletApi to newInstance, while create simply mirrors the public
 * constructor.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.WalletApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<WalletApi> walletApiProvider;

  public WalletRepository_Factory(Provider<WalletApi> walletApiProvider) {
    this.walletApiProvider = walletApiProvider;
  }

  @Override
  public WalletRepository get() {
    // Each invocation yields a distinct WalletRepository, since the factory stores only the
    // provider and never the built object.
    return newInstance(walletApiProvider.get());
  }

  public static WalletRepository_Factory create(Provider<WalletApi> walletApiProvider) {
    return new WalletRepository_Factory(walletApiProvider);
  }

  public static WalletRepository newInstance(WalletApi walletApi) {
    return new WalletRepository(walletApi);
  }
}
