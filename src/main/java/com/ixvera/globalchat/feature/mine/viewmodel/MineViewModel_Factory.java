/*
 * Builds MineViewModel objects for Dagger from eight injected providers. The constructor or
 * create() stores one provider per dependency. Each get() then asks every provider for a value and
 * passes the values to newInstance(), which calls the MineViewModel constructor. The factory
 * caches nothing, so each get() builds a new view model. Whether the dependencies themselves are
 * shared depends on how their own providers are bound.
 */
package com.ixvera.globalchat.feature.mine.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.post.PostRefreshManager;
import com.ixvera.globalchat.core.visitor.VisitorRefreshManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;
import com.ixvera.globalchat.data.repository.MessageRepository;
import com.ixvera.globalchat.data.repository.UserRepository;
import com.ixvera.globalchat.data.repository.WalletRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the Context parameter comes from the ApplicationContext
 * binding, so the view model gets the application's Context rather than an activity's. The empty
 * scope metadata means the view model class carries no scope annotation.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MineViewModel_Factory implements Factory<MineViewModel> {
  /**
   * Supplies the application Context. It is read once on every get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRefreshManager> postRefreshManagerProvider;

  private final Provider<VisitorRefreshManager> visitorRefreshManagerProvider;

  /**
   * Only stores the providers and calls none of them. Any failure in resolving a dependency
   * therefore shows up at get(), not when the factory is built.
   */
  public MineViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<VisitorRefreshManager> visitorRefreshManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRefreshManagerProvider = postRefreshManagerProvider;
    this.visitorRefreshManagerProvider = visitorRefreshManagerProvider;
  }

  @Override
  public MineViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order. All
    // eight parameter types differ, so swapping two arguments would not compile.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get(), messageRepositoryProvider.get(), walletRepositoryProvider.get(), userRepositoryProvider.get(), postRefreshManagerProvider.get(), visitorRefreshManagerProvider.get());
  }

  /**
   * Static entry point for the generated component. It does the same as calling the constructor
   * and adds no checks.
   */
  public static MineViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<VisitorRefreshManager> visitorRefreshManagerProvider) {
    return new MineViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider, messageRepositoryProvider, walletRepositoryProvider, userRepositoryProvider, postRefreshManagerProvider, visitorRefreshManagerProvider);
  }

  /**
   * Builds the view model directly from already resolved values. get() routes through here, so the
   * constructor call lives in one place.
   */
  public static MineViewModel newInstance(Context context, PreferencesManager preferencesManager,
      AuthRepository authRepository, MessageRepository messageRepository,
      WalletRepository walletRepository, UserRepository userRepository,
      PostRefreshManager postRefreshManager, VisitorRefreshManager visitorRefreshManager) {
    return new MineViewModel(context, preferencesManager, authRepository, messageRepository, walletRepository, userRepository, postRefreshManager, visitorRefreshManager);
  }
}
