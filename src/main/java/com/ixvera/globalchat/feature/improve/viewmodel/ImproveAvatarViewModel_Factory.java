/*
 * Builds ImproveAvatarViewModel objects from four providers. The constructor only stores the
 * providers. Each get() asks every provider for one value and hands the four values, in
 * constructor order, to newInstance, which calls the view model constructor. The static create
 * wraps a new factory around given providers, and newInstance lets callers build the view model
 * from ready values.
 */
package com.ixvera.globalchat.feature.improve.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.network.UserApi;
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
public final class ImproveAvatarViewModel_Factory implements Factory<ImproveAvatarViewModel> {
  /**
   * Source of the Context argument; the class-level qualifier metadata records that this Context
   * is the application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserApi> userApiProvider;

  public ImproveAvatarViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<UserApi> userApiProvider) {
    // Only stores the providers; no value is requested until get() runs.
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userApiProvider = userApiProvider;
  }

  /**
   * Nothing is cached: each call queries all four providers again and returns a new view model, so
   * two calls give two distinct objects.
   */
  @Override
  public ImproveAvatarViewModel get() {
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get(), userApiProvider.get());
  }

  public static ImproveAvatarViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<UserApi> userApiProvider) {
    return new ImproveAvatarViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider, userApiProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order, without consulting any
   * provider.
   */
  public static ImproveAvatarViewModel newInstance(Context context,
      PreferencesManager preferencesManager, AuthRepository authRepository, UserApi userApi) {
    return new ImproveAvatarViewModel(context, preferencesManager, authRepository, userApi);
  }
}
