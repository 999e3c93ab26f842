package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt aggregation entry that installs the share helper entry point in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.ixvera.globalchat.feature.mine.ui.WeChatShareHelperEntryPoint"
)
public class _com_ixvera_globalchat_feature_mine_ui_WeChatShareHelperEntryPoint {
}
