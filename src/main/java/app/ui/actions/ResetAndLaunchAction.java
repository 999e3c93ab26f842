/*
 * Handles a settings confirmation by first setting a MutableState to false and then starting a
 * ConfirmTask in the given coroutine scope, which receives the settings view model and the
 * completion callback.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel;

public final class ResetAndLaunchAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState state;
    public final SettingsViewModel model;
    public final kotlin.jvm.functions.Function0 onDone;

    public ResetAndLaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, SettingsViewModel settingsViewModel, kotlin.jvm.functions.Function0 voidAction) {
        this.scope = coroutineScope;
        this.state = mutableState;
        this.model = settingsViewModel;
        this.onDone = voidAction;
    }

    @Override
    public final Object invoke() {
        // Done synchronously before the launch, so the state changes even if the task later fails
        // or the scope is already cancelled.
        this.state.setValue(Boolean.FALSE);
        SettingsScreenKt$SettingsRootScreen$ConfirmTask task = new SettingsScreenKt$SettingsRootScreen$ConfirmTask(this.model, this.onDone, null);
        // invoke returns as soon as the task is launched; onDone is handed to the task rather than
        // called here.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        return kotlin.Unit.INSTANCE;
    }
}
