/*
 * Creates OpenVipViewModel instances from four injected providers. The constructor stores the
 * providers, and get reads each one in constructor-parameter order: context, VIP repository,
 * preferences manager, then wallet controller. It passes the values to newInstance, which calls
 * the view model constructor. The qualifier metadata records that the context dependency carries
 * the application-context qualifier.
 */
package com.ixvera.globalchat.feature.vip.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.VipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.wallet.state.WalletController;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OpenVipViewModel_Factory implements Factory<OpenVipViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<VipRepository> vipRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Despite its name, this provider yields a WalletController, which becomes the fourth
   * constructor argument, named payment.
   */
  private final Provider<WalletController> paymentProvider;

  public OpenVipViewModel_Factory(Provider<Context> contextProvider,
      Provider<VipRepository> vipRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<WalletController> paymentProvider) {
    this.contextProvider = contextProvider;
    this.vipRepositoryProvider = vipRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.paymentProvider = paymentProvider;
  }

  @Override
  public OpenVipViewModel get() {
    // The argument order must match the view model constructor: swapping the two repository-style
    // arguments would fail to compile only if their types differ, and they do here. No view model
    // is cached, so each call builds a new one.
    return newInstance(contextProvider.get(), vipRepositoryProvider.get(), preferencesManagerProvider.get(), paymentProvider.get());
  }

  /**
   * Stores the providers without calling them, so resolution waits until get.
   */
  public static OpenVipViewModel_Factory create(Provider<Context> contextProvider,
      Provider<VipRepository> vipRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<WalletController> paymentProvider) {
    return new OpenVipViewModel_Factory(contextProvider, vipRepositoryProvider, preferencesManagerProvider, paymentProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that hold plain values instead of
   * providers.
   */
  public static OpenVipViewModel newInstance(Context context, VipRepository vipRepository,
      PreferencesManager preferencesManager, WalletController payment) {
    return new OpenVipViewModel(context, vipRepository, preferencesManager, payment);
  }
}
