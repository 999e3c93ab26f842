/*
 * Builds PointsViewModel instances from providers of a Context, a WalletRepository and a
 * PreferencesManager. create wraps the three providers in a factory. Each get call pulls a fresh
 * value from every provider and passes them, in that order, to newInstance, which invokes the view
 * model's constructor. The factory stores nothing but the providers, so any sharing of
 * dependencies between view models comes from how those providers are scoped.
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
 * The qualifier metadata marks the injected Context as the application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PointsViewModel_Factory implements Factory<PointsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PointsViewModel_Factory(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Every call queries all three providers again, so each call constructs a separate
   * PointsViewModel.
   */
  @Override
  public PointsViewModel get() {
    return newInstance(contextProvider.get(), walletRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static PointsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PointsViewModel_Factory(contextProvider, walletRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Callers that already hold the dependencies can use this to construct the view model without
   * going through providers.
   */
  public static PointsViewModel newInstance(Context context, WalletRepository walletRepository,
      PreferencesManager preferencesManager) {
    return new PointsViewModel(context, walletRepository, preferencesManager);
  }
}
