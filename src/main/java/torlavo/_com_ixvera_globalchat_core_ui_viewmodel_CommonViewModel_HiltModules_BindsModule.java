/*
 * Marker for Hilt aggregation: installs the named BindsModule into the view-model component; the
 * class body stays empty.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel_HiltModules.BindsModule"
)
public class _com_ixvera_globalchat_core_ui_viewmodel_CommonViewModel_HiltModules_BindsModule {
}
