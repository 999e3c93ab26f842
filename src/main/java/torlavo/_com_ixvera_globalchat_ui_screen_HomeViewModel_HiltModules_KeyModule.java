package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the key module of this view model into ActivityRetainedComponent for Hilt aggregation.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ixvera.globalchat.ui.screen.HomeViewModel_HiltModules.KeyModule"
)
public class _com_ixvera_globalchat_ui_screen_HomeViewModel_HiltModules_KeyModule {
}
