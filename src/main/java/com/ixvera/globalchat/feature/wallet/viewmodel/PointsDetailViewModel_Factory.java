/*
 * Builds PointsDetailViewModel from an application context, the WalletRepository and the
 * preferences manager, each taken from a provider. It has the same dependency set as
 * GoldDetailViewModel_Factory. get() resolves the providers anew for each call, while create() and
 * newInstance() give static construction paths that skip or supply the providers.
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
 * The ApplicationContext qualifier is recorded for the Context dependency.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PointsDetailViewModel_Factory implements Factory<PointsDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PointsDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PointsDetailViewModel get() {
    // Returns a new view model on every call, built from freshly resolved providers.
    return newInstance(contextProvider.get(), walletRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static PointsDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PointsDetailViewModel_Factory(contextProvider, walletRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Direct construction that matches the view model's three-argument constructor.
   */
  public static PointsDetailViewModel newInstance(Context context,
      WalletRepository walletRepository, PreferencesManager preferencesManager) {
    return new PointsDetailViewModel(context, walletRepository, preferencesManager);
  }
}
