/*
 * Builds ChatSettingsViewModel instances for the dependency graph by taking a PreferencesManager
 * from the stored provider and passing it to the constructor through newInstance.
 */
package com.ixvera.globalchat.feature.settings.viewmodel;

import com.ixvera.globalchat.data.local.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatSettingsViewModel_Factory implements Factory<ChatSettingsViewModel> {
  /**
   * Queried again on every get() call; the factory keeps no PreferencesManager of its own, so any
   * reuse depends on how the provider is scoped.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ChatSettingsViewModel_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ChatSettingsViewModel get() {
    // Nothing is cached here, so each call returns a new view model.
    return newInstance(preferencesManagerProvider.get());
  }

  public static ChatSettingsViewModel_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ChatSettingsViewModel_Factory(preferencesManagerProvider);
  }

  public static ChatSettingsViewModel newInstance(PreferencesManager preferencesManager) {
    return new ChatSettingsViewModel(preferencesManager);
  }
}
