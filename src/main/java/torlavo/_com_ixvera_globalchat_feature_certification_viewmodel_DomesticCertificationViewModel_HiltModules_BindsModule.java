package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the binds module of this view model into ViewModelComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel_HiltModules.BindsModule"
)
public class _com_ixvera_globalchat_feature_certification_viewmodel_DomesticCertificationViewModel_HiltModules_BindsModule {
}
