package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the binds module of this view model into ViewModelComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixvera.globalchat.feature.service.viewmodel.CustomerServiceViewModel_HiltModules.BindsModule"
)
public class _com_ixvera_globalchat_feature_service_viewmodel_CustomerServiceViewModel_HiltModules_BindsModule {
}
