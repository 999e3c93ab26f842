/*
 * Builds RealAlipayLoginProvider instances from a DomesticAuthRepository and a PreferencesManager.
 * create wraps the two providers in a factory. Each get call pulls values from both providers in
 * that order and passes them to newInstance, which runs the constructor. Nothing is cached here,
 * so whether callers share one login provider depends on how the supplied providers are scoped.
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
public final class RealAlipayLoginProvider_Factory implements Factory<RealAlipayLoginProvider> {
  private final Provider<DomesticAuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public RealAlipayLoginProvider_Factory(
      Provider<DomesticAuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public RealAlipayLoginProvider get() {
    // The argument order must match the constructor: repository first, then preferences.
    return newInstance(authRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static RealAlipayLoginProvider_Factory create(
      Provider<DomesticAuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new RealAlipayLoginProvider_Factory(authRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Can also be called directly when both dependencies are already at hand, without going through
   * providers.
   */
  public static RealAlipayLoginProvider newInstance(DomesticAuthRepository authRepository,
      PreferencesManager preferencesManager) {
    return new RealAlipayLoginProvider(authRepository, preferencesManager);
  }
}
