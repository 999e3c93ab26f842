/*
 * Assembles VisitorRepository instances for Dagger from five providers: VisitorApi, ZallaTiaApi,
 * MessageApi, HomeRepository and PreferencesManager. The constructor and create only store these
 * providers, so nothing is resolved until get runs. get resolves all five in the declared order
 * and passes them to newInstance, the one place in this class that calls the VisitorRepository
 * constructor. Because no result is cached here, each get call constructs a new repository and
 * asks every provider again.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.MessageApi;
import com.ixvera.globalchat.core.network.ZallaTiaApi;
import com.ixvera.globalchat.core.network.VisitorApi;
import com.ixvera.globalchat.data.local.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VisitorRepository_Factory implements Factory<VisitorRepository> {
  private final Provider<VisitorApi> visitorApiProvider;

  private final Provider<ZallaTiaApi> zallaTiaApiProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public VisitorRepository_Factory(Provider<VisitorApi> visitorApiProvider,
      Provider<ZallaTiaApi> zallaTiaApiProvider, Provider<MessageApi> messageApiProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.visitorApiProvider = visitorApiProvider;
    this.zallaTiaApiProvider = zallaTiaApiProvider;
    this.messageApiProvider = messageApiProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public VisitorRepository get() {
    // Arguments are evaluated left to right, so an exception from an earlier provider, for example
    // VisitorApi, stops the later four from being queried.
    return newInstance(visitorApiProvider.get(), zallaTiaApiProvider.get(), messageApiProvider.get(), homeRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static VisitorRepository_Factory create(Provider<VisitorApi> visitorApiProvider,
      Provider<ZallaTiaApi> zallaTiaApiProvider, Provider<MessageApi> messageApiProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new VisitorRepository_Factory(visitorApiProvider, zallaTiaApiProvider, messageApiProvider, homeRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Parameter order must match the VisitorRepository constructor; code already holding resolved
   * dependencies can call this without any providers.
   */
  public static VisitorRepository newInstance(VisitorApi visitorApi,
      ZallaTiaApi zallaTiaApi, MessageApi messageApi, HomeRepository homeRepository,
      PreferencesManager preferencesManager) {
    return new VisitorRepository(visitorApi, zallaTiaApi, messageApi, homeRepository, preferencesManager);
  }
}
