/*
 * Dagger factory for HomeRepository that resolves its four providers on every get() and passes the
 * results, in constructor order, to newInstance. The qualifier metadata ties the Context to the
 * application-context qualifier and the dispatcher to IoDispatcher, so those providers must supply
 * the qualified bindings.
 */
package com.ixvera.globalchat.data.repository;

import android.content.Context;

import com.ixvera.globalchat.core.network.HomeApi;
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
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<HomeApi> homeApiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public HomeRepository_Factory(Provider<Context> contextProvider,
      Provider<HomeApi> homeApiProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.homeApiProvider = homeApiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HomeRepository get() {
    // All four providers are called per get() and a fresh repository is built; no instance is
    // cached here despite the Singleton scope metadata.
    return newInstance(contextProvider.get(), homeApiProvider.get(), preferencesManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static HomeRepository_Factory create(Provider<Context> contextProvider,
      Provider<HomeApi> homeApiProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stores the providers unresolved; none is fetched until get().
    return new HomeRepository_Factory(contextProvider, homeApiProvider, preferencesManagerProvider, ioDispatcherProvider);
  }

  public static HomeRepository newInstance(Context context, HomeApi homeApi,
      PreferencesManager preferencesManager, CoroutineDispatcher ioDispatcher) {
    // Parameter order matches HomeRepository's constructor; a new dependency needs matching edits
    // to the fields, constructor, create, get and here.
    return new HomeRepository(context, homeApi, preferencesManager, ioDispatcher);
  }
}
