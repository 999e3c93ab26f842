/*
 * Supplies RealWeChatLoginProvider objects, which need a third dependency beyond the repository
 * and preferences pair: the WeChat SDK's IWXAPI handle. get resolves all three providers on each
 * call and forwards them through newInstance to the constructor, so a new login provider is built
 * every time. Separate login providers share one IWXAPI only if the IWXAPI provider is scoped to
 * return the same object.
 */
package com.ixvera.globalchat.feature.auth.viewmodel;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.DomesticAuthRepository;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealWeChatLoginProvider_Factory implements Factory<RealWeChatLoginProvider> {
  private final Provider<DomesticAuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Resolved on each get together with the other two; the factory never keeps a reference to a
   * resolved IWXAPI.
   */
  private final Provider<IWXAPI> wxApiProvider;

  public RealWeChatLoginProvider_Factory(Provider<DomesticAuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<IWXAPI> wxApiProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.wxApiProvider = wxApiProvider;
  }

  @Override
  public RealWeChatLoginProvider get() {
    // The order repository, preferences, wxApi mirrors the parameter lists of newInstance and the
    // constructor.
    return newInstance(authRepositoryProvider.get(), preferencesManagerProvider.get(), wxApiProvider.get());
  }

  public static RealWeChatLoginProvider_Factory create(
      Provider<DomesticAuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<IWXAPI> wxApiProvider) {
    return new RealWeChatLoginProvider_Factory(authRepositoryProvider, preferencesManagerProvider, wxApiProvider);
  }

  public static RealWeChatLoginProvider newInstance(DomesticAuthRepository authRepository,
      PreferencesManager preferencesManager, IWXAPI wxApi) {
    return new RealWeChatLoginProvider(authRepository, preferencesManager, wxApi);
  }
}
