/*
 * Builds DomesticCertificationViewModel instances for Dagger from three providers. get pulls a
 * Context, qualified as the application context, plus a PreferencesManager and a
 * DomesticAuthRepository, then passes them to newInstance, which calls the constructor. create
 * only stores the providers, so no dependency is resolved until get runs. Each get resolves all
 * three providers again and returns a new view model.
 */
package com.ixvera.globalchat.feature.certification.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.DomesticAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
public final class DomesticCertificationViewModel_Factory implements Factory<DomesticCertificationViewModel> {
    // Typed as DomesticAuthRepository, not AuthRepository, which separates this factory's
    // dependencies from the other certification view model's.
    private final Provider<DomesticAuthRepository> authRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;

    public DomesticCertificationViewModel_Factory(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<DomesticAuthRepository> authRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public DomesticCertificationViewModel get() {
        // Providers are read in context, preferences, repository order, matching the parameter
        // order of newInstance and of the view model constructor.
        return newInstance(this.contextProvider.get(), this.preferencesManagerProvider.get(), this.authRepositoryProvider.get());
    }

    public static DomesticCertificationViewModel_Factory create(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<DomesticAuthRepository> authRepositoryProvider) {
        return new DomesticCertificationViewModel_Factory(contextProvider, preferencesManagerProvider, authRepositoryProvider);
    }

    // Static, so code that already holds the three dependencies can build the view model without
    // going through providers.
    public static DomesticCertificationViewModel newInstance(Context context, PreferencesManager preferencesManager, DomesticAuthRepository domesticAuthRepository) {
        return new DomesticCertificationViewModel(context, preferencesManager, domesticAuthRepository);
    }
}
