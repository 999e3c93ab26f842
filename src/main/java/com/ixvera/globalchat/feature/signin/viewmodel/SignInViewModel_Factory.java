/*
 * Builds SignInViewModel instances from three dependencies: a Context, a PreferencesManager and a
 * SignInRepository. The constructor only stores the three Provider handles. get() asks each
 * provider for a value when it is called and passes the values to newInstance, which runs the view
 * model constructor. Callers that already hold the dependencies can call newInstance directly.
 */
package com.ixvera.globalchat.feature.signin.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.SignInRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata records no scope, so get() builds a new view model on every call.
 * QualifierMetadata records the ApplicationContext qualifier used among the constructor's
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  public SignInViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    // The providers are read in constructor-parameter order. Because they are read again on each
    // call, whether two view models share a repository depends on how that provider is bound.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), signInRepositoryProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new SignInViewModel_Factory(contextProvider, preferencesManagerProvider, signInRepositoryProvider);
  }

  /**
   * This is the single place that calls the view model constructor, so the argument order here
   * must match it.
   */
  public static SignInViewModel newInstance(Context context, PreferencesManager preferencesManager,
      SignInRepository signInRepository) {
    return new SignInViewModel(context, preferencesManager, signInRepository);
  }
}
