package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the binds module of this view model into ViewModelComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel_HiltModules.BindsModule"
)
public class _com_ixvera_globalchat_feature_message_viewmodel_MessageViewModel_HiltModules_BindsModule {
}
