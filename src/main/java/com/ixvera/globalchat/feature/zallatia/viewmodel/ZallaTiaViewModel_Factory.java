/*
 * Creates ZallaTiaViewModel objects for Dagger from four providers: context, preferences,
 * repository and visitor refresh manager. The constructor or create() stores the providers. get()
 * reads each one and hands the values to newInstance(), which calls the ZallaTiaViewModel
 * constructor.
 */
package com.ixvera.globalchat.feature.zallatia.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.visitor.VisitorRefreshManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.ZallaTiaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Because of the ApplicationContext qualifier, the Context given to ZallaTiaViewModel lives as
 * long as the app rather than any activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ZallaTiaViewModel_Factory implements Factory<ZallaTiaViewModel> {
  /**
   * Read once per get(). The component decides whether the same Context object comes back each
   * time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ZallaTiaRepository> zallaTiaRepositoryProvider;

  private final Provider<VisitorRefreshManager> visitorRefreshManagerProvider;

  /**
   * Stores the providers without calling them, so a dependency that fails to resolve only surfaces
   * when get() runs.
   */
  public ZallaTiaViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ZallaTiaRepository> zallaTiaRepositoryProvider,
      Provider<VisitorRefreshManager> visitorRefreshManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.zallaTiaRepositoryProvider = zallaTiaRepositoryProvider;
    this.visitorRefreshManagerProvider = visitorRefreshManagerProvider;
  }

  @Override
  public ZallaTiaViewModel get() {
    // Each call yields a fresh ZallaTiaViewModel. The four parameter types differ, so a wrong
    // argument order cannot compile.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), zallaTiaRepositoryProvider.get(), visitorRefreshManagerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It performs no extra checks.
   */
  public static ZallaTiaViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ZallaTiaRepository> zallaTiaRepositoryProvider,
      Provider<VisitorRefreshManager> visitorRefreshManagerProvider) {
    return new ZallaTiaViewModel_Factory(contextProvider, preferencesManagerProvider, zallaTiaRepositoryProvider, visitorRefreshManagerProvider);
  }

  /**
   * Shared by get() and by any caller that already holds the four values and wants the view model
   * without going through providers.
   */
  public static ZallaTiaViewModel newInstance(Context context,
      PreferencesManager preferencesManager, ZallaTiaRepository zallaTiaRepository,
      VisitorRefreshManager visitorRefreshManager) {
    return new ZallaTiaViewModel(context, preferencesManager, zallaTiaRepository, visitorRefreshManager);
  }
}
