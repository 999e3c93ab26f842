/*
 * Builds ProfileRepository instances for Dagger from a ProfileApi provider and a HomeRepository
 * provider. create wraps both providers in a factory, and get resolves them on each call and hands
 * the results to newInstance, which alone calls the constructor. No instance is held here, so
 * every get call yields a new repository.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.ProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  public ProfileRepository_Factory(Provider<ProfileApi> profileApiProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.profileApiProvider = profileApiProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    // Providers are read left to right, ProfileApi before HomeRepository, and at call time rather
    // than when the factory is built.
    return newInstance(profileApiProvider.get(), homeRepositoryProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ProfileApi> profileApiProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new ProfileRepository_Factory(profileApiProvider, homeRepositoryProvider);
  }

  public static ProfileRepository newInstance(ProfileApi profileApi,
      HomeRepository homeRepository) {
    return new ProfileRepository(profileApi, homeRepository);
  }
}
