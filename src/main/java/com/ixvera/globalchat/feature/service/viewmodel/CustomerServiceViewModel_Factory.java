/*
 * Builds CustomerServiceViewModel instances for Hilt from three providers kept since construction.
 * Each get() resolves the application Context, the CustomerServiceRepository and the
 * PreferencesManager at call time and passes them to newInstance, so every call yields a new
 * ViewModel. create is the static wiring entry the component calls.
 */
package com.ixvera.globalchat.feature.service.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.CustomerServiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CustomerServiceViewModel_Factory implements Factory<CustomerServiceViewModel> {
  /**
   * The qualifier metadata binds this to the application context, not a screen-level one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CustomerServiceRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public CustomerServiceViewModel_Factory(Provider<Context> contextProvider,
      Provider<CustomerServiceRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public CustomerServiceViewModel get() {
    // Resolving here instead of in the constructor defers building dependencies until a ViewModel
    // is actually requested.
    return newInstance(contextProvider.get(), repositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static CustomerServiceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CustomerServiceRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new CustomerServiceViewModel_Factory(contextProvider, repositoryProvider, preferencesManagerProvider);
  }

  /**
   * Lets callers with already-resolved dependencies construct the ViewModel directly, bypassing
   * providers.
   */
  public static CustomerServiceViewModel newInstance(Context context,
      CustomerServiceRepository repository, PreferencesManager preferencesManager) {
    return new CustomerServiceViewModel(context, repository, preferencesManager);
  }
}
