package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the key module of this view model into ActivityRetainedComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixvera.globalchat.feature.settings.viewmodel.TeenModeAgreementViewModel_HiltModules.KeyModule"
)
public class _com_ixvera_globalchat_feature_settings_viewmodel_TeenModeAgreementViewModel_HiltModules_KeyModule {
}
