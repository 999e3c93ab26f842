/*
 * Supplies SettingsRepository objects to Dagger from a single SettingsApi provider. get asks the
 * provider for its value each time and passes it to newInstance, which runs the constructor, while
 * create is a static equivalent of the constructor.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.SettingsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<SettingsApi> settingsApiProvider;

  public SettingsRepository_Factory(Provider<SettingsApi> settingsApiProvider) {
    this.settingsApiProvider = settingsApiProvider;
  }

  @Override
  public SettingsRepository get() {
    // Nothing is cached in this factory, so each call builds a fresh SettingsRepository.
    return newInstance(settingsApiProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<SettingsApi> settingsApiProvider) {
    return new SettingsRepository_Factory(settingsApiProvider);
  }

  public static SettingsRepository newInstance(SettingsApi settingsApi) {
    return new SettingsRepository(settingsApi);
  }
}
