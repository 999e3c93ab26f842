/*
 * Builds ImproveIntroViewModel objects from three providers: a context, a preferences manager and
 * an auth repository. The constructor stores them, and each get() asks each provider for a value
 * and passes the three, in constructor order, through newInstance to the view model constructor.
 * The static create and newInstance give callers a way to build the factory or the view model
 * directly.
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
public final class ImproveIntroViewModel_Factory implements Factory<ImproveIntroViewModel> {
  /**
   * Source of the Context argument; the class-level qualifier metadata marks it as the application
   * context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ImproveIntroViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Stores the providers only; they are not queried until get().
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Each call asks all three providers again and builds a new view model; no instance is kept
   * between calls.
   */
  @Override
  public ImproveIntroViewModel get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get());
  }

  public static ImproveIntroViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ImproveIntroViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider);
  }

  /**
   * Skips the providers and forwards the arguments to the constructor in the same order.
   */
  public static ImproveIntroViewModel newInstance(Context context,
      PreferencesManager preferencesManager, AuthRepository authRepository) {
    return new ImproveIntroViewModel(context, preferencesManager, authRepository);
  }
}
