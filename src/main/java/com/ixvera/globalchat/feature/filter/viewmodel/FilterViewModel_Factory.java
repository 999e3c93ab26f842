/*
 * Builds FilterViewModel instances for Dagger. The constructor stores two providers. get() asks
 * each provider for a dependency and passes both to newInstance, which calls the view model
 * constructor. create is a static route to the same factory.
 */
package com.ixvera.globalchat.feature.filter.viewmodel;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.FilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  /**
   * Queried only inside get(), so nothing is looked up until a view model is requested.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public FilterViewModel_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public FilterViewModel get() {
    // Dependencies are passed in constructor order, preferences first; the two types differ, so a
    // swap fails to compile.
    return newInstance(preferencesManagerProvider.get(), filterRepositoryProvider.get());
  }

  public static FilterViewModel_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new FilterViewModel_Factory(preferencesManagerProvider, filterRepositoryProvider);
  }

  /**
   * Static, so code already holding both dependencies can build the view model without providers.
   */
  public static FilterViewModel newInstance(PreferencesManager preferencesManager,
      FilterRepository filterRepository) {
    return new FilterViewModel(preferencesManager, filterRepository);
  }
}
