/*
 * Builds EditBasicInfoViewModel instances from four providers: application Context, preferences
 * manager, auth repository and user repository. get resolves each provider in constructor order
 * and passes the results to newInstance, which calls the ViewModel's constructor. Nothing is
 * cached, so every get call yields a new ViewModel.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel;

import android.content.Context;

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
public final class EditBasicInfoViewModel_Factory implements Factory<EditBasicInfoViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * AuthRepository comes before UserRepository in this factory, the reverse of
   * EditProfileViewModel_Factory. When copying argument lists between the two, each must keep its
   * own constructor's order.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public EditBasicInfoViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EditBasicInfoViewModel get() {
    // A provider that throws stops the call before any later provider is asked for its value.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static wiring entry point; it does the same as the constructor and keeps no shared factory.
   */
  public static EditBasicInfoViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EditBasicInfoViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets callers with ready dependencies build the ViewModel directly; the parameters must follow
   * EditBasicInfoViewModel's constructor order.
   */
  public static EditBasicInfoViewModel newInstance(Context context,
      PreferencesManager preferencesManager, AuthRepository authRepository,
      UserRepository userRepository) {
    return new EditBasicInfoViewModel(context, preferencesManager, authRepository, userRepository);
  }
}
