/*
 * Builds ImprovePurposeViewModel objects from three providers: a context, a preferences manager
 * and an auth repository. The constructor stores them, and each get() pulls one value from each
 * provider and passes them, in constructor order, through newInstance to the view model
 * constructor. The static create and newInstance give callers a direct way to build the factory or
 * the view model.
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
public final class ImprovePurposeViewModel_Factory implements Factory<ImprovePurposeViewModel> {
  /**
   * Source of the Context argument; the class-level qualifier metadata marks it as the application
   * context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ImprovePurposeViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Only records the providers; none is called until get().
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Every call resolves all three providers again and returns a fresh view model, so no instance
   * is kept.
   */
  @Override
  public ImprovePurposeViewModel get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get());
  }

  public static ImprovePurposeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ImprovePurposeViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider);
  }

  /**
   * Forwards ready arguments to the constructor in the same order, without using the providers.
   */
  public static ImprovePurposeViewModel newInstance(Context context,
      PreferencesManager preferencesManager, AuthRepository authRepository) {
    return new ImprovePurposeViewModel(context, preferencesManager, authRepository);
  }
}
