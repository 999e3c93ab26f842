/*
 * Builds AlipaymentViewModel instances for Hilt's ViewModel map by taking one value from each of
 * four providers and passing them to the view model's constructor. The factory keeps only the
 * providers, so each get() call asks every provider again and constructs a new view model. Whether
 * the context, repository, preferences and WeChat API objects are shared between view models
 * depends on how those providers are scoped elsewhere. The static create and newInstance methods
 * let callers build the factory, or the view model itself, without going through get().
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.DomesticWalletRepository;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the Context dependency carries the ApplicationContext
 * qualifier, so the context injected here is the application context and not an activity's.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AlipaymentViewModel_Factory implements Factory<AlipaymentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DomesticWalletRepository> walletRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IWXAPI> wxApiProvider;

  public AlipaymentViewModel_Factory(Provider<Context> contextProvider,
      Provider<DomesticWalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<IWXAPI> wxApiProvider) {
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.wxApiProvider = wxApiProvider;
  }

  @Override
  public AlipaymentViewModel get() {
    // Providers are read in the same order as the newInstance parameters, and a fresh view model
    // is returned on every call.
    return newInstance(contextProvider.get(), walletRepositoryProvider.get(), preferencesManagerProvider.get(), wxApiProvider.get());
  }

  public static AlipaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DomesticWalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<IWXAPI> wxApiProvider) {
    return new AlipaymentViewModel_Factory(contextProvider, walletRepositoryProvider, preferencesManagerProvider, wxApiProvider);
  }

  /**
   * Plain constructor call with no provider lookup, so a test can pass in hand-built dependencies.
   */
  public static AlipaymentViewModel newInstance(Context context,
      DomesticWalletRepository walletRepository, PreferencesManager preferencesManager,
      IWXAPI wxApi) {
    return new AlipaymentViewModel(context, walletRepository, preferencesManager, wxApi);
  }
}
