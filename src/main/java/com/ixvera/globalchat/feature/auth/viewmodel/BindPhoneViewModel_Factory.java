/*
 * Builds BindPhoneViewModel objects for Dagger from four providers: the context, the auth
 * repository, the preferences manager and the IMManager. The constructor or the static create
 * stores the providers. Each get call then resolves all four and hands them to newInstance, which
 * calls the view model constructor. The static newInstance can also build the view model directly
 * from values that are already resolved.
 */
package com.ixvera.globalchat.feature.auth.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.im.IMManager;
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
public final class BindPhoneViewModel_Factory implements Factory<BindPhoneViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IMManager> imManagerProvider;

  public BindPhoneViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<IMManager> imManagerProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.imManagerProvider = imManagerProvider;
  }

  @Override
  public BindPhoneViewModel get() {
    // All four providers are resolved on every call, in constructor-parameter order. A failure
    // while building any of them, including the IMManager, stops the view model from being
    // created, and nothing is cached between calls.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), preferencesManagerProvider.get(), imManagerProvider.get());
  }

  public static BindPhoneViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IMManager> imManagerProvider) {
    return new BindPhoneViewModel_Factory(contextProvider, authRepositoryProvider, preferencesManagerProvider, imManagerProvider);
  }

  public static BindPhoneViewModel newInstance(Context context, AuthRepository authRepository,
      PreferencesManager preferencesManager, IMManager imManager) {
    return new BindPhoneViewModel(context, authRepository, preferencesManager, imManager);
  }
}
