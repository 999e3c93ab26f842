/*
 * Builds CertificationViewModel instances for Dagger from three providers. get pulls a Context,
 * qualified as the application context, plus a PreferencesManager and an AuthRepository, then
 * passes them to newInstance, which calls the constructor. create only wraps the providers, so
 * nothing is resolved until get runs. Each get resolves every provider again and returns a new
 * view model.
 */
package com.ixvera.globalchat.feature.certification.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
public final class CertificationViewModel_Factory implements Factory<CertificationViewModel> {
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;

    public CertificationViewModel_Factory(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<AuthRepository> authRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public CertificationViewModel get() {
        // Providers are read in context, preferences, repository order, which matches the
        // parameter order of newInstance and of the view model constructor.
        return newInstance(this.contextProvider.get(), this.preferencesManagerProvider.get(), this.authRepositoryProvider.get());
    }

    public static CertificationViewModel_Factory create(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<AuthRepository> authRepositoryProvider) {
        return new CertificationViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider);
    }

    // Static, so code that already holds the three dependencies can build the view model without
    // any providers.
    public static CertificationViewModel newInstance(Context context, PreferencesManager preferencesManager, AuthRepository authRepository) {
        return new CertificationViewModel(context, preferencesManager, authRepository);
    }
}
