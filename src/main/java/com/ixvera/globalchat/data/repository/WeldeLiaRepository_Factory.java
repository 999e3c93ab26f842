/*
 * Creates WeldeLiaRepository instances for Dagger from a WeldeLiaApi provider and a CommonApi
 * provider. Both are stored unresolved by the constructor or create; get resolves them when called
 * and hands the pair to newInstance, which runs the constructor. Every get call yields a new
 * repository, as nothing is cached in this class.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.CommonApi;
import com.ixvera.globalchat.core.network.WeldeLiaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WeldeLiaRepository_Factory implements Factory<WeldeLiaRepository> {
  private final Provider<WeldeLiaApi> weldeLiaApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public WeldeLiaRepository_Factory(Provider<WeldeLiaApi> weldeLiaApiProvider,
      Provider<CommonApi> commonApiProvider) {
    this.weldeLiaApiProvider = weldeLiaApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public WeldeLiaRepository get() {
    // WeldeLiaApi is resolved before CommonApi; a failure in the first leaves the second
    // uncalled.
    return newInstance(weldeLiaApiProvider.get(), commonApiProvider.get());
  }

  public static WeldeLiaRepository_Factory create(Provider<WeldeLiaApi> weldeLiaApiProvider,
      Provider<CommonApi> commonApiProvider) {
    return new WeldeLiaRepository_Factory(weldeLiaApiProvider, commonApiProvider);
  }

  /**
   * Takes already resolved dependencies, so callers outside Dagger can build the repository
   * without providers.
   */
  public static WeldeLiaRepository newInstance(WeldeLiaApi weldeLiaApi, CommonApi commonApi) {
    return new WeldeLiaRepository(weldeLiaApi, commonApi);
  }
}
