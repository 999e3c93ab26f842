/*
 * Builds ImproveVoiceViewModel instances for Hilt from three providers: the application context, a
 * PreferencesManager and an AuthRepository. The constructor only stores the providers, and get()
 * resolves each one and passes the results to newInstance, which calls the view model constructor.
 * create() is how the component wires the factory once, while get() can run many times and makes a
 * new view model each time.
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
public final class ImproveVoiceViewModel_Factory implements Factory<ImproveVoiceViewModel> {
  /**
   * The Context binding carries the ApplicationContext qualifier, so this provider yields the
   * application-wide context rather than an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ImproveVoiceViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ImproveVoiceViewModel get() {
    // Arguments are evaluated left to right, so if a provider throws, the later providers are not
    // asked and no view model is built.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get());
  }

  public static ImproveVoiceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ImproveVoiceViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * going through providers.
   */
  public static ImproveVoiceViewModel newInstance(Context context,
      PreferencesManager preferencesManager, AuthRepository authRepository) {
    return new ImproveVoiceViewModel(context, preferencesManager, authRepository);
  }
}
