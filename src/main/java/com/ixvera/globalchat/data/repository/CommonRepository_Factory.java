/*
 * Dagger factory for CommonRepository: get() resolves the CommonApi provider and passes the result
 * to newInstance, which calls the constructor.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.CommonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<CommonApi> commonApiProvider;

  public CommonRepository_Factory(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CommonRepository get() {
    // Resolves the provider and builds a new repository on each call; no Singleton instance is
    // cached in this class.
    return newInstance(commonApiProvider.get());
  }

  public static CommonRepository_Factory create(Provider<CommonApi> commonApiProvider) {
    // The provider is stored unresolved.
    return new CommonRepository_Factory(commonApiProvider);
  }

  public static CommonRepository newInstance(CommonApi commonApi) {
    return new CommonRepository(commonApi);
  }
}
