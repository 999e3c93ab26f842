/*
 * Builds VipRepository instances for Dagger from two providers, one for VipApi and one for
 * WalletApi. Both providers are stored at construction and resolved only when get runs, which
 * passes the results to newInstance for the actual constructor call.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.VipApi;
import com.ixvera.globalchat.core.network.WalletApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VipRepository_Factory implements Factory<VipRepository> {
  private final Provider<VipApi> vipApiProvider;

  private final Provider<WalletApi> walletApiProvider;

  public VipRepository_Factory(Provider<VipApi> vipApiProvider,
      Provider<WalletApi> walletApiProvider) {
    this.vipApiProvider = vipApiProvider;
    this.walletApiProvider = walletApiProvider;
  }

  @Override
  public VipRepository get() {
    // VipApi is obtained before WalletApi because Java evaluates arguments left to right; if the
    // first provider throws, the second is never queried.
    return newInstance(vipApiProvider.get(), walletApiProvider.get());
  }

  public static VipRepository_Factory create(Provider<VipApi> vipApiProvider,
      Provider<WalletApi> walletApiProvider) {
    return new VipRepository_Factory(vipApiProvider, walletApiProvider);
  }

  public static VipRepository newInstance(VipApi vipApi, WalletApi walletApi) {
    return new VipRepository(vipApi, walletApi);
  }
}
