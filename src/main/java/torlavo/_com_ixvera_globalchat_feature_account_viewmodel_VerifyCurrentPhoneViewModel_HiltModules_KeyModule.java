/*
 * Empty marker read by Hilt aggregation: it installs the named KeyModule into the
 * activity-retained component, with no code here.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel_HiltModules.KeyModule"
)
public class _com_ixvera_globalchat_feature_account_viewmodel_VerifyCurrentPhoneViewModel_HiltModules_KeyModule {
}
