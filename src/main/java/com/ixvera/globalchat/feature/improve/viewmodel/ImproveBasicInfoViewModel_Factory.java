/*
 * Builds ImproveBasicInfoViewModel objects from three providers: a context, a preferences manager
 * and an auth repository. The constructor stores them, and each get() pulls one value from each
 * provider and passes them, in constructor order, through newInstance to the view model
 * constructor. The static create and newInstance let callers build the factory or the view model
 * without calling a constructor themselves.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ImproveBasicInfoViewModel_Factory implements Factory<ImproveBasicInfoViewModel> {
  /**
   * Source of the Context argument, which the qualifier metadata on the class marks as the
   * application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ImproveBasicInfoViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Keeps the providers as given; none is called until get().
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Caches nothing: each call resolves all three providers again and returns a fresh view model.
   */
  @Override
  public ImproveBasicInfoViewModel get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get());
  }

  public static ImproveBasicInfoViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ImproveBasicInfoViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers; arguments go to the constructor unchanged.
   */
  public static ImproveBasicInfoViewModel newInstance(Context context,
      PreferencesManager preferencesManager, AuthRepository authRepository) {
    return new ImproveBasicInfoViewModel(context, preferencesManager, authRepository);
  }
}
