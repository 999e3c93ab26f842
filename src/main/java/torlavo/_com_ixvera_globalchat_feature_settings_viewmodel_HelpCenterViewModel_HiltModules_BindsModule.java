package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the binds module of this view model into ViewModelComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel_HiltModules.BindsModule"
)
public class _com_ixvera_globalchat_feature_settings_viewmodel_HelpCenterViewModel_HiltModules_BindsModule {
}
