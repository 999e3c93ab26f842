/*
 * Creates RealAliyunOneClickLoginProvider objects on demand. The factory stores providers for the
 * domestic auth repository and the preferences manager. get resolves both at call time, not when
 * the factory is built, and passes them to newInstance, which runs the constructor. Because
 * nothing is cached, each get yields a new provider object unless the injected providers
 * themselves return shared dependencies.
 */
package com.ixvera.globalchat.feature.auth.viewmodel;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.DomesticAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealAliyunOneClickLoginProvider_Factory implements Factory<RealAliyunOneClickLoginProvider> {
  /**
   * Kept unresolved, so the repository is looked up again on every get call.
   */
  private final Provider<DomesticAuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public RealAliyunOneClickLoginProvider_Factory(
      Provider<DomesticAuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public RealAliyunOneClickLoginProvider get() {
    return newInstance(authRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static RealAliyunOneClickLoginProvider_Factory create(
      Provider<DomesticAuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    // Equivalent to the public constructor; this is the static entry point for building the
    // factory.
    return new RealAliyunOneClickLoginProvider_Factory(authRepositoryProvider, preferencesManagerProvider);
  }

  public static RealAliyunOneClickLoginProvider newInstance(DomesticAuthRepository authRepository,
      PreferencesManager preferencesManager) {
    return new RealAliyunOneClickLoginProvider(authRepository, preferencesManager);
  }
}
