/*
 * Builds LoginViewModel objects for Dagger from eight providers. Four supply the core
 * dependencies: the context, the auth repository, the preferences manager and the IMManager. Four
 * supply the Google, WeChat, Alipay and Aliyun one-click login providers. The constructor or the
 * static create stores them. Each get call then resolves every provider and passes the values, in
 * a fixed order, to newInstance, which calls the LoginViewModel constructor. The static
 * newInstance can also build the view model directly from values that are already resolved.
 */
package com.ixvera.globalchat.feature.auth.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.im.IMManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the Context dependency as Hilt's application context, so the view
 * model receives that context rather than an activity one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<IMManager> imManagerProvider;

  /**
   * This field and the three after it hold one login provider each. Which object each resolves to
   * is decided by the bindings passed to create, not by this class.
   */
  private final Provider<GoogleLoginProvider> googleLoginProvider;

  private final Provider<WeChatLoginProvider> weChatLoginProvider;

  private final Provider<AlipayLoginProvider> alipayLoginProvider;

  private final Provider<AliyunOneClickLoginProvider> aliyunOneClickLoginProvider;

  public LoginViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IMManager> imManagerProvider,
      Provider<GoogleLoginProvider> googleLoginProvider,
      Provider<WeChatLoginProvider> weChatLoginProvider,
      Provider<AlipayLoginProvider> alipayLoginProvider,
      Provider<AliyunOneClickLoginProvider> aliyunOneClickLoginProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.imManagerProvider = imManagerProvider;
    this.googleLoginProvider = googleLoginProvider;
    this.weChatLoginProvider = weChatLoginProvider;
    this.alipayLoginProvider = alipayLoginProvider;
    this.aliyunOneClickLoginProvider = aliyunOneClickLoginProvider;
  }

  @Override
  public LoginViewModel get() {
    // All eight providers are resolved on every call, whichever login method is later used. A
    // failure while building any one of them therefore prevents the view model from being created.
    // No instance is cached, so each call returns a new view model.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), preferencesManagerProvider.get(), imManagerProvider.get(), googleLoginProvider.get(), weChatLoginProvider.get(), alipayLoginProvider.get(), aliyunOneClickLoginProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<IMManager> imManagerProvider,
      Provider<GoogleLoginProvider> googleLoginProvider,
      Provider<WeChatLoginProvider> weChatLoginProvider,
      Provider<AlipayLoginProvider> alipayLoginProvider,
      Provider<AliyunOneClickLoginProvider> aliyunOneClickLoginProvider) {
    return new LoginViewModel_Factory(contextProvider, authRepositoryProvider, preferencesManagerProvider, imManagerProvider, googleLoginProvider, weChatLoginProvider, alipayLoginProvider, aliyunOneClickLoginProvider);
  }

  /**
   * Arguments are forwarded in exactly the order of the LoginViewModel constructor parameters, so
   * a change to that constructor's signature must be matched here, in get and in create.
   */
  public static LoginViewModel newInstance(Context context, AuthRepository authRepository,
      PreferencesManager preferencesManager, IMManager imManager,
      GoogleLoginProvider googleLoginProvider, WeChatLoginProvider weChatLoginProvider,
      AlipayLoginProvider alipayLoginProvider,
      AliyunOneClickLoginProvider aliyunOneClickLoginProvider) {
    return new LoginViewModel(context, authRepository, preferencesManager, imManager, googleLoginProvider, weChatLoginProvider, alipayLoginProvider, aliyunOneClickLoginProvider);
  }
}
