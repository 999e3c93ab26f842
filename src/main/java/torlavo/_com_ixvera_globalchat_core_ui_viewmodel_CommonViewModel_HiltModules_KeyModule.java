/*
 * Marker for Hilt aggregation: installs the named KeyModule into the activity-retained component;
 * the class body stays empty.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel_HiltModules.KeyModule"
)
public class _com_ixvera_globalchat_core_ui_viewmodel_CommonViewModel_HiltModules_KeyModule {
}
