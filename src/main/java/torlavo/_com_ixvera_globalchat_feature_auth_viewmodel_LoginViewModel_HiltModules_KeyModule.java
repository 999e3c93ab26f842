package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the key module of this view model into ActivityRetainedComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel_HiltModules.KeyModule"
)
public class _com_ixvera_globalchat_feature_auth_viewmodel_LoginViewModel_HiltModules_KeyModule {
}
