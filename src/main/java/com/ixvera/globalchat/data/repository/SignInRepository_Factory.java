/*
 * Produces SignInRepository objects for Dagger from a SignInApi provider, which is stored
 * unresolved and only queried when get runs; get then leaves the construction to newInstance.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.SignInApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SignInRepository_Factory implements Factory<SignInRepository> {
  private final Provider<SignInApi> signInApiProvider;

  public SignInRepository_Factory(Provider<SignInApi> signInApiProvider) {
    this.signInApiProvider = signInApiProvider;
  }

  @Override
  public SignInRepository get() {
    return newInstance(signInApiProvider.get());
  }

  public static SignInRepository_Factory create(Provider<SignInApi> signInApiProvider) {
    return new SignInRepository_Factory(signInApiProvider);
  }

  /**
   * Lets callers that already hold a SignInApi build the repository directly, skipping any
   * provider lookup.
   */
  public static SignInRepository newInstance(SignInApi signInApi) {
    return new SignInRepository(signInApi);
  }
}
