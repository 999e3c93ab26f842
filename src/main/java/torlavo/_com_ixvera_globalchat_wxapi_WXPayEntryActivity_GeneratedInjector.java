package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt aggregation entry that installs the activity injector entry point in ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ixvera.globalchat.wxapi.WXPayEntryActivity_GeneratedInjector"
)
public class _com_ixvera_globalchat_wxapi_WXPayEntryActivity_GeneratedInjector {
}
