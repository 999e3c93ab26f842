/*
 * Exposes the domestic KeyModule's provide as a Dagger Factory of Boolean. create hands out one
 * shared instance from InstanceHolder, which is built on that holder's first use. get boxes
 * provide's result, so every call returns Boolean.TRUE.
 */
package com.ixvera.globalchat.feature.certification.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
public final class DomesticCertificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first initialized, and then returned by every
         * getInstance call.
         */
        private static final DomesticCertificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DomesticCertificationViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static DomesticCertificationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static DomesticCertificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return DomesticCertificationViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
