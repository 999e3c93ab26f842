/*
 * Marker for Hilt aggregation: adds the named injector as an entry point on the singleton
 * component.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.ixvera.globalchat.GlobalChatApp_GeneratedInjector"
)
public class _com_ixvera_globalchat_GlobalChatApp_GeneratedInjector {
}
