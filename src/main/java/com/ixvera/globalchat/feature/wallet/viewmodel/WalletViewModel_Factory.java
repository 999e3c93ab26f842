/*
 * Creates WalletViewModel instances from injected providers of a Context, a WalletRepository and a
 * PreferencesManager. create packages the providers into a factory. On each get, every provider is
 * asked for a value, and the three are passed in order to newInstance, which runs the view model's
 * constructor. Only the providers are stored, so whether dependencies are shared across view
 * models depends on the providers' scoping.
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
 * The qualifier metadata records that the Context dependency is the application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public WalletViewModel_Factory(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * The providers are queried on every call, so repeated get calls build distinct WalletViewModel
   * objects.
   */
  @Override
  public WalletViewModel get() {
    return newInstance(contextProvider.get(), walletRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static WalletViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new WalletViewModel_Factory(contextProvider, walletRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * This builds the view model directly from dependencies the caller already has, with no
   * providers involved.
   */
  public static WalletViewModel newInstance(Context context, WalletRepository walletRepository,
      PreferencesManager preferencesManager) {
    return new WalletViewModel(context, walletRepository, preferencesManager);
  }
}
