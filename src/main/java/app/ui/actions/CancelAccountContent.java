/*
 * Adapts the cancel-account form to a two-argument composable function. The UI state, the confirm,
 * cancel and back callbacks and a flags value are captured at construction, and each invoke
 * renders CancelAccountScreenKt.CancelForm with them and the Composer it is given.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountUiState;

public final class CancelAccountContent implements kotlin.jvm.functions.Function2 {
    public final CancelAccountUiState uiState;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final kotlin.jvm.functions.Function1 onCancel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final int flags;

    public CancelAccountContent(CancelAccountUiState uiState, kotlin.jvm.functions.Function1 onConfirm, kotlin.jvm.functions.Function1 onCancel, kotlin.jvm.functions.Function0 onBack, int flags) {
        this.uiState = uiState;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        kotlin.jvm.functions.Function0 back = onBack;
        // The stored flags are handed to CancelForm unchanged as its last int argument.
        int changed = flags;
        CancelAccountScreenKt.CancelForm(uiState, onConfirm, onCancel, back, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
