/*
 * Builds EditProfileViewModel instances from five providers: application Context, preferences
 * manager, user repository, auth repository and the user network API. get resolves the providers
 * in constructor order and forwards the results to newInstance, which calls the ViewModel's
 * constructor. No dependency is cached here, so every get call builds a new ViewModel, and sharing
 * between instances depends only on provider scope.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.network.UserApi;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;
import com.ixvera.globalchat.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * UserRepository precedes AuthRepository here, the opposite of EditBasicInfoViewModel_Factory,
   * so argument lists copied between the two must be reordered.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The network API is injected alongside UserRepository, so the ViewModel receives both.
   */
  private final Provider<UserApi> userApiProvider;

  public EditProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<UserApi> userApiProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Providers are called left to right. If one fails, the rest are skipped and no ViewModel is
    // created.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get(), userApiProvider.get());
  }

  /**
   * Static wiring entry point, the same as the constructor; each call returns a separate factory.
   */
  public static EditProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<UserApi> userApiProvider) {
    return new EditProfileViewModel_Factory(contextProvider, preferencesManagerProvider, userRepositoryProvider, authRepositoryProvider, userApiProvider);
  }

  /**
   * Direct construction from resolved values; parameter order must track EditProfileViewModel's
   * constructor, together with get, create and the fields.
   */
  public static EditProfileViewModel newInstance(Context context,
      PreferencesManager preferencesManager, UserRepository userRepository,
      AuthRepository authRepository, UserApi userApi) {
    return new EditProfileViewModel(context, preferencesManager, userRepository, authRepository, userApi);
  }
}
