/*
 * Creates UnmatchRepository objects for Dagger from an UnmatchApi provider. create and the
 * constructor only store the provider; get resolves it and forwards the result to newInstance,
 * which invokes the repository constructor.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.UnmatchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UnmatchRepository_Factory implements Factory<UnmatchRepository> {
  /**
   * Held as a provider so the UnmatchApi is obtained on each get call, not when the factory is
   * built.
   */
  private final Provider<UnmatchApi> unmatchApiProvider;

  public UnmatchRepository_Factory(Provider<UnmatchApi> unmatchApiProvider) {
    this.unmatchApiProvider = unmatchApiProvider;
  }

  @Override
  public UnmatchRepository get() {
    return newInstance(unmatchApiProvider.get());
  }

  public static UnmatchRepository_Factory create(Provider<UnmatchApi> unmatchApiProvider) {
    return new UnmatchRepository_Factory(unmatchApiProvider);
  }

  public static UnmatchRepository newInstance(UnmatchApi unmatchApi) {
    return new UnmatchRepository(unmatchApi);
  }
}
