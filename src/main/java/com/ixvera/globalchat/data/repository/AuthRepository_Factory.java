/*
 * Dagger factory for AuthRepository that, on each get(), resolves its five providers in
 * constructor order and passes the results to newInstance. The qualifier metadata lists the
 * application-context and IoDispatcher qualifiers, so the Context and dispatcher providers are
 * meant to carry those bindings rather than any Context or dispatcher.
 */
package com.ixvera.globalchat.data.repository;

import android.content.Context;

import com.ixvera.globalchat.core.im.IMManager;
import com.ixvera.globalchat.core.network.AuthApi;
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
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IMManager> imManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AuthRepository_Factory(Provider<Context> contextProvider,
      Provider<AuthApi> authApiProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IMManager> imManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.authApiProvider = authApiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.imManagerProvider = imManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AuthRepository get() {
    // Every provider is called on each get() and a new repository is returned; no instance is kept
    // here even though the scope metadata says Singleton.
    return newInstance(contextProvider.get(), authApiProvider.get(), preferencesManagerProvider.get(), imManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static AuthRepository_Factory create(Provider<Context> contextProvider,
      Provider<AuthApi> authApiProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IMManager> imManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only stores the providers; none is resolved until get() runs.
    return new AuthRepository_Factory(contextProvider, authApiProvider, preferencesManagerProvider, imManagerProvider, ioDispatcherProvider);
  }

  public static AuthRepository newInstance(Context context, AuthApi authApi,
      PreferencesManager preferencesManager, IMManager imManager, CoroutineDispatcher ioDispatcher) {
    // Argument order must match AuthRepository's constructor; changing a dependency means updating
    // the fields, create, get and newInstance together.
    return new AuthRepository(context, authApi, preferencesManager, imManager, ioDispatcher);
  }
}
