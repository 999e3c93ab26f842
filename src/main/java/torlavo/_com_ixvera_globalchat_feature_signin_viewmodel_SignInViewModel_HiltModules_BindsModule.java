package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the binds module of this view model into ViewModelComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel_HiltModules.BindsModule"
)
public class _com_ixvera_globalchat_feature_signin_viewmodel_SignInViewModel_HiltModules_BindsModule {
}
