/*
 * Produces ZallaTiaRepository objects for Dagger from a ZallaTiaApi provider, which stays
 * unresolved until get fetches a ZallaTiaApi and passes it to newInstance for the constructor
 * call.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.ZallaTiaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ZallaTiaRepository_Factory implements Factory<ZallaTiaRepository> {
  private final Provider<ZallaTiaApi> zallaTiaApiProvider;

  public ZallaTiaRepository_Factory(Provider<ZallaTiaApi> zallaTiaApiProvider) {
    this.zallaTiaApiProvider = zallaTiaApiProvider;
  }

  @Override
  public ZallaTiaRepository get() {
    // No instance is reused here; a second call asks the provider again and builds a second
    // repository.
    return newInstance(zallaTiaApiProvider.get());
  }

  public static ZallaTiaRepository_Factory create(
      Provider<ZallaTiaApi> zallaTiaApiProvider) {
    return new ZallaTiaRepository_Factory(zallaTiaApiProvider);
  }

  public static ZallaTiaRepository newInstance(ZallaTiaApi zallaTiaApi) {
    return new ZallaTiaRepository(zallaTiaApi);
  }
}
