/*
 * Produces MyGoldViewModel instances from five providers: an application context, the
 * WalletRepository and the preferences manager, plus a WalletController and a PackagePricer from
 * the app.wallet.state package. The fields for the last two are named paymentProvider and
 * goldAmountProvider. get() draws one value from each provider on every call and passes them to
 * the constructor in a fixed order. create() and newInstance() allow building the factory or the
 * view model directly.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.WalletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.wallet.state.PackagePricer;
import app.wallet.state.WalletController;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier applies to the Context dependency only; the other four
 * providers are unqualified.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MyGoldViewModel_Factory implements Factory<MyGoldViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Holds the WalletController provider, which is passed to the view model as its fourth argument.
   */
  private final Provider<WalletController> paymentProvider;

  /**
   * Holds the PackagePricer provider, which is passed as the fifth and last argument.
   */
  private final Provider<PackagePricer> goldAmountProvider;

  public MyGoldViewModel_Factory(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<WalletController> paymentProvider, Provider<PackagePricer> goldAmountProvider) {
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.paymentProvider = paymentProvider;
    this.goldAmountProvider = goldAmountProvider;
  }

  @Override
  public MyGoldViewModel get() {
    // The five get() calls run left to right in argument order. Any provider that fails stops
    // construction before the view model is created.
    return newInstance(contextProvider.get(), walletRepositoryProvider.get(), preferencesManagerProvider.get(), paymentProvider.get(), goldAmountProvider.get());
  }

  public static MyGoldViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<WalletController> paymentProvider, Provider<PackagePricer> goldAmountProvider) {
    return new MyGoldViewModel_Factory(contextProvider, walletRepositoryProvider, preferencesManagerProvider, paymentProvider, goldAmountProvider);
  }

  /**
   * Parameter order is context, repository, preferences, then WalletController and PackagePricer,
   * matching the constructor call below.
   */
  public static MyGoldViewModel newInstance(Context context, WalletRepository walletRepository,
      PreferencesManager preferencesManager, WalletController payment, PackagePricer goldAmount) {
    return new MyGoldViewModel(context, walletRepository, preferencesManager, payment, goldAmount);
  }
}
