/*
 * Creates UnmatchViewModel instances for dependency injection. The constructor only stores three
 * providers, and each get call reads a value from each one and passes them to newInstance, which
 * calls the view model constructor. The providers are read in the order context, preferences
 * manager, repository, which matches the constructor's parameter order. The qualifier metadata
 * records that the context dependency carries the application-context qualifier.
 */
package com.ixvera.globalchat.feature.unmatch.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.UnmatchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UnmatchViewModel_Factory implements Factory<UnmatchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<UnmatchRepository> unmatchRepositoryProvider;

  public UnmatchViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UnmatchRepository> unmatchRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.unmatchRepositoryProvider = unmatchRepositoryProvider;
  }

  @Override
  public UnmatchViewModel get() {
    // Every call reads all three providers again and caches no view model, so whether two view
    // models share dependencies depends only on how those providers are scoped.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), unmatchRepositoryProvider.get());
  }

  /**
   * Wraps the providers without reading them, so nothing is resolved until get runs.
   */
  public static UnmatchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UnmatchRepository> unmatchRepositoryProvider) {
    return new UnmatchViewModel_Factory(contextProvider, preferencesManagerProvider, unmatchRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without using any providers; get
   * delegates here so both paths share one constructor call.
   */
  public static UnmatchViewModel newInstance(Context context,
      PreferencesManager preferencesManager, UnmatchRepository unmatchRepository) {
    return new UnmatchViewModel(context, preferencesManager, unmatchRepository);
  }
}
