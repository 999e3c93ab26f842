package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the key module of this view model into ActivityRetainedComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel_HiltModules.KeyModule"
)
public class _com_ixvera_globalchat_feature_weldelia_viewmodel_WeldeLiaDetailViewModel_HiltModules_KeyModule {
}
