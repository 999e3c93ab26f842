/*
 * Builds VerifyCurrentPhoneViewModel objects for Dagger from three providers: the context, the
 * auth repository and the preferences manager. The constructor or the static create stores the
 * providers. Each get call then pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor. The static newInstance can also build the
 * view model directly from values that are already resolved.
 */
package com.ixvera.globalchat.feature.account.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the Context dependency as Hilt's application context, so the view
 * model receives that context rather than an activity one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VerifyCurrentPhoneViewModel_Factory implements Factory<VerifyCurrentPhoneViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public VerifyCurrentPhoneViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public VerifyCurrentPhoneViewModel get() {
    // Provider order follows the constructor parameters, and each call makes a new view model
    // because this factory keeps no instance.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static VerifyCurrentPhoneViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new VerifyCurrentPhoneViewModel_Factory(contextProvider, authRepositoryProvider, preferencesManagerProvider);
  }

  public static VerifyCurrentPhoneViewModel newInstance(Context context,
      AuthRepository authRepository, PreferencesManager preferencesManager) {
    return new VerifyCurrentPhoneViewModel(context, authRepository, preferencesManager);
  }
}
