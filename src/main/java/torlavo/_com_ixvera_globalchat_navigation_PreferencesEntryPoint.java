package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt aggregation entry that installs the preferences entry point in SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.ixvera.globalchat.navigation.PreferencesEntryPoint"
)
public class _com_ixvera_globalchat_navigation_PreferencesEntryPoint {
}
