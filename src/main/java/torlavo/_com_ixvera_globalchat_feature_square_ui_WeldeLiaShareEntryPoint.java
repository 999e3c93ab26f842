package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt aggregation entry that installs the share helper entry point in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.ixvera.globalchat.feature.square.ui.WeldeLiaShareEntryPoint"
)
public class _com_ixvera_globalchat_feature_square_ui_WeldeLiaShareEntryPoint {
}
