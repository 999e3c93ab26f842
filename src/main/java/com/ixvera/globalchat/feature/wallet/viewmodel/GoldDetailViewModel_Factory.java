/*
 * Constructs GoldDetailViewModel for Hilt from three providers: an application context, the
 * general WalletRepository and the preferences manager. Unlike the domestic wallet factories, it
 * takes no WeChat API. get() resolves all three providers on every call and returns a new view
 * model, and the static create and newInstance methods give direct construction routes.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.WalletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the Context dependency is qualified as the application
 * context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GoldDetailViewModel_Factory implements Factory<GoldDetailViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * WalletRepository here is a different type from the DomesticWalletRepository used by the
   * Alipayment and points-mall factories.
   */
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public GoldDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public GoldDetailViewModel get() {
    // Each call resolves the providers again, so repeated gets produce separate view model
    // instances.
    return newInstance(contextProvider.get(), walletRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static GoldDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new GoldDetailViewModel_Factory(contextProvider, walletRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Matches the view model's constructor one to one, so a change to that constructor means
   * changing this method, create, get and the fields together.
   */
  public static GoldDetailViewModel newInstance(Context context,
      WalletRepository walletRepository, PreferencesManager preferencesManager) {
    return new GoldDetailViewModel(context, walletRepository, preferencesManager);
  }
}
