/*
 * Creates DomesticPointsMallViewModel objects for Hilt. It resolves four dependencies from the
 * providers it holds: an application context, the domestic wallet repository, the preferences
 * manager and the WeChat API. It then forwards them to the view model constructor. Each get() call
 * resolves the providers again and returns a new view model. create() wraps a given set of
 * providers in a new factory, and newInstance() skips providers altogether.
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
 * The ApplicationContext qualifier listed here applies to the Context provider, so the view model
 * receives the application-wide context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DomesticPointsMallViewModel_Factory implements Factory<DomesticPointsMallViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DomesticWalletRepository> walletRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The WeChat API handle is injected alongside the repository, just as in the Alipayment factory,
   * which takes the same four dependency types.
   */
  private final Provider<IWXAPI> wxApiProvider;

  public DomesticPointsMallViewModel_Factory(Provider<Context> contextProvider,
      Provider<DomesticWalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<IWXAPI> wxApiProvider) {
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.wxApiProvider = wxApiProvider;
  }

  @Override
  public DomesticPointsMallViewModel get() {
    // Argument order must match newInstance: context, repository, preferences, then the WeChat
    // API.
    return newInstance(contextProvider.get(), walletRepositoryProvider.get(), preferencesManagerProvider.get(), wxApiProvider.get());
  }

  public static DomesticPointsMallViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DomesticWalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<IWXAPI> wxApiProvider) {
    return new DomesticPointsMallViewModel_Factory(contextProvider, walletRepositoryProvider, preferencesManagerProvider, wxApiProvider);
  }

  /**
   * Builds the view model directly from concrete values, so no injection graph is needed.
   */
  public static DomesticPointsMallViewModel newInstance(Context context,
      DomesticWalletRepository walletRepository, PreferencesManager preferencesManager,
      IWXAPI wxApi) {
    return new DomesticPointsMallViewModel(context, walletRepository, preferencesManager, wxApi);
  }
}
