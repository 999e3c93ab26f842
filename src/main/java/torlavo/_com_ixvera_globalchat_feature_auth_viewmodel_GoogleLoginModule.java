package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt aggregation entry that installs the named module into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ixvera.globalchat.feature.auth.viewmodel.GoogleLoginModule"
)
public class _com_ixvera_globalchat_feature_auth_viewmodel_GoogleLoginModule {
}
