/*
 * Dagger factory for DomesticAuthRepository that resolves six providers on every get() and passes
 * them, in constructor order, to newInstance. It takes the same five dependencies as the auth
 * repository factory plus a DomesticAuthApi, which comes last in every parameter list. The
 * qualifier metadata ties the Context to the application-context qualifier and the dispatcher to
 * IoDispatcher.
 */
package com.ixvera.globalchat.data.repository;

import android.content.Context;

import com.ixvera.globalchat.core.im.IMManager;
import com.ixvera.globalchat.core.network.AuthApi;
import com.ixvera.globalchat.core.network.DomesticAuthApi;
import com.ixvera.globalchat.data.local.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.ixvera.globalchat.di.IoDispatcher"})
@ScopeMetadata("javax.inject.Singleton")
public final class DomesticAuthRepository_Factory implements Factory<DomesticAuthRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IMManager> imManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Last in the constructor, get and newInstance argument lists, after the IO dispatcher.
  private final Provider<DomesticAuthApi> domesticAuthApiProvider;

  public DomesticAuthRepository_Factory(Provider<Context> contextProvider,
      Provider<AuthApi> authApiProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IMManager> imManagerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DomesticAuthApi> domesticAuthApiProvider) {
    this.contextProvider = contextProvider;
    this.authApiProvider = authApiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.imManagerProvider = imManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.domesticAuthApiProvider = domesticAuthApiProvider;
  }

  @Override
  public DomesticAuthRepository get() {
    // All six providers are called on each get() and a fresh repository is returned; the Singleton
    // scope is not enforced here.
    return newInstance(contextProvider.get(), authApiProvider.get(), preferencesManagerProvider.get(), imManagerProvider.get(), ioDispatcherProvider.get(), domesticAuthApiProvider.get());
  }

  public static DomesticAuthRepository_Factory create(Provider<Context> contextProvider,
      Provider<AuthApi> authApiProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IMManager> imManagerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DomesticAuthApi> domesticAuthApiProvider) {
    // Stores the providers unresolved; nothing is fetched until get().
    return new DomesticAuthRepository_Factory(contextProvider, authApiProvider, preferencesManagerProvider, imManagerProvider, ioDispatcherProvider, domesticAuthApiProvider);
  }

  public static DomesticAuthRepository newInstance(Context context, AuthApi authApi,
      PreferencesManager preferencesManager, IMManager imManager, CoroutineDispatcher ioDispatcher,
      DomesticAuthApi domesticAuthApi) {
    // The argument order mirrors DomesticAuthRepository's constructor, so adding or reordering a
    // dependency requires matching edits to the fields, this factory's constructor, create, get
    // and newInstance.
    return new DomesticAuthRepository(context, authApi, preferencesManager, imManager, ioDispatcher, domesticAuthApi);
  }
}
