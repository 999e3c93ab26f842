package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the key module of this view model into ActivityRetainedComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaViewModel_HiltModules.KeyModule"
)
public class _com_ixvera_globalchat_feature_zallatia_viewmodel_ZallaTiaViewModel_HiltModules_KeyModule {
}
