/*
 * Builds PointsMallViewModel instances from three injected providers: a Context, a
 * WalletRepository and a PreferencesManager. create wraps the providers in a factory. Each get
 * call asks every provider for a value and hands the three to newInstance, which calls the view
 * model's constructor in that same order. The factory keeps only the providers, so whether view
 * models share a repository or preferences object depends on how those providers are scoped.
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
 * The qualifier metadata marks the Context dependency as the application context, not an activity
 * context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PointsMallViewModel_Factory implements Factory<PointsMallViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PointsMallViewModel_Factory(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * The providers are read on every call, not once at construction, so each get returns a new view
   * model.
   */
  @Override
  public PointsMallViewModel get() {
    return newInstance(contextProvider.get(), walletRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static PointsMallViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PointsMallViewModel_Factory(contextProvider, walletRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Lets callers build the view model directly with values they already hold, skipping the
   * providers.
   */
  public static PointsMallViewModel newInstance(Context context,
      WalletRepository walletRepository, PreferencesManager preferencesManager) {
    return new PointsMallViewModel(context, walletRepository, preferencesManager);
  }
}
