/*
 * Builds a ChangePayPasswordViewModel from a Context, an AccountRepository and a
 * PreferencesManager; unlike the other password and email factories here, it takes no
 * AuthRepository. The constructor only stores the three providers. get() reads each one at call
 * time and passes the values to newInstance, which calls the view model constructor.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The application-context qualifier applies to the Context parameter, so its provider should
 * supply the application Context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChangePayPasswordViewModel_Factory implements Factory<ChangePayPasswordViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ChangePayPasswordViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ChangePayPasswordViewModel get() {
    // Arguments follow constructor order, and each call yields a new view model.
    return newInstance(contextProvider.get(), repositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static ChangePayPasswordViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ChangePayPasswordViewModel_Factory(contextProvider, repositoryProvider, preferencesManagerProvider);
  }

  /**
   * Can be called directly when the three dependencies are already at hand.
   */
  public static ChangePayPasswordViewModel newInstance(Context context,
      AccountRepository repository, PreferencesManager preferencesManager) {
    return new ChangePayPasswordViewModel(context, repository, preferencesManager);
  }
}
