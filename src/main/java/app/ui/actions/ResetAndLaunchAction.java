package app.ui.actions;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel;

public final class ResetAndLaunchAction implements l9.a_2 {
    public final w9.z_2 scope;
    public final MutableState state;
    public final SettingsViewModel model;
    public final l9.a_2 onDone;

    public ResetAndLaunchAction(w9.z_2 coroutineScope, MutableState mutableState, SettingsViewModel settingsViewModel, l9.a_2 voidAction) {
        this.scope = coroutineScope;
        this.state = mutableState;
        this.model = settingsViewModel;
        this.onDone = voidAction;
    }

    @Override
    public final Object invoke() {
        // The state is set to false synchronously before the task is created, so it changes even
        // if the task later fails.
        this.state.setValue(Boolean.FALSE);
        SettingsScreenKt$SettingsRootScreen$ConfirmTask task = new SettingsScreenKt$SettingsRootScreen$ConfirmTask(this.model, this.onDone, null);
        // onDone is never called directly here. It is only handed to the task.
        w9.f_2.b(this.scope, null, null, task, 3);
        return y8.c0_2.a;
    }
}
