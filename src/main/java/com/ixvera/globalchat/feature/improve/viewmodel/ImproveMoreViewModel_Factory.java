/*
 * Builds ImproveMoreViewModel objects from three providers: a context, a preferences manager and
 * an auth repository. The constructor stores them, and each get() pulls one value per provider and
 * passes them, in constructor order, through newInstance to the view model constructor. The static
 * create and newInstance let callers build the factory or the view model directly.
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
public final class ImproveMoreViewModel_Factory implements Factory<ImproveMoreViewModel> {
  /**
   * Source of the Context argument, which the class-level qualifier metadata marks as the
   * application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ImproveMoreViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Saves the providers without calling them; resolution waits for get().
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * No caching: every call queries all three providers and returns a new view model.
   */
  @Override
  public ImproveMoreViewModel get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get());
  }

  public static ImproveMoreViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ImproveMoreViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the providers.
   */
  public static ImproveMoreViewModel newInstance(Context context,
      PreferencesManager preferencesManager, AuthRepository authRepository) {
    return new ImproveMoreViewModel(context, preferencesManager, authRepository);
  }
}
