/*
 * Dagger factory for FilterRepository, whose only dependency is the PreferencesManager; get()
 * resolves that provider and hands the result to newInstance.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.data.local.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FilterRepository_Factory implements Factory<FilterRepository> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public FilterRepository_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public FilterRepository get() {
    // A new repository per call; the Singleton scope in the metadata is not enforced by this
    // class.
    return newInstance(preferencesManagerProvider.get());
  }

  public static FilterRepository_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    // The provider is stored, not resolved, until get() is called.
    return new FilterRepository_Factory(preferencesManagerProvider);
  }

  public static FilterRepository newInstance(PreferencesManager preferencesManager) {
    return new FilterRepository(preferencesManager);
  }
}
