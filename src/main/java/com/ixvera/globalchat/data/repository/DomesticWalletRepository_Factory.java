/*
 * Dagger factory for DomesticWalletRepository: get() resolves the WalletApi, AlipayApi and
 * WxpayApi providers and passes them in that order to newInstance, which calls the repository
 * constructor.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.AlipayApi;
import com.ixvera.globalchat.core.network.WalletApi;
import com.ixvera.globalchat.core.network.WxpayApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DomesticWalletRepository_Factory implements Factory<DomesticWalletRepository> {
  private final Provider<WalletApi> walletApiProvider;

  private final Provider<AlipayApi> alipayApiProvider;

  private final Provider<WxpayApi> wxpayApiProvider;

  public DomesticWalletRepository_Factory(Provider<WalletApi> walletApiProvider,
      Provider<AlipayApi> alipayApiProvider, Provider<WxpayApi> wxpayApiProvider) {
    this.walletApiProvider = walletApiProvider;
    this.alipayApiProvider = alipayApiProvider;
    this.wxpayApiProvider = wxpayApiProvider;
  }

  @Override
  public DomesticWalletRepository get() {
    // Three providers are resolved per call and a new repository is returned each time; no
    // Singleton instance is held here.
    return newInstance(walletApiProvider.get(), alipayApiProvider.get(), wxpayApiProvider.get());
  }

  public static DomesticWalletRepository_Factory create(Provider<WalletApi> walletApiProvider,
      Provider<AlipayApi> alipayApiProvider, Provider<WxpayApi> wxpayApiProvider) {
    // Keeps the providers without resolving them.
    return new DomesticWalletRepository_Factory(walletApiProvider, alipayApiProvider, wxpayApiProvider);
  }

  public static DomesticWalletRepository newInstance(WalletApi walletApi, AlipayApi alipayApi,
      WxpayApi wxpayApi) {
    // The three APIs have distinct types, so a mix-up in argument order fails to compile rather
    // than miswiring at runtime.
    return new DomesticWalletRepository(walletApi, alipayApi, wxpayApi);
  }
}
