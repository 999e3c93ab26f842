/*
 * Empty marker for Hilt aggregation that installs the named module into the singleton component.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixvera.globalchat.di.AlipayLoginModule"
)
public class _com_ixvera_globalchat_di_AlipayLoginModule {
}
