package app.ui.actions;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountUiState;

/**
 * Holds the form's arguments so the two-argument invoke can forward them unchanged, with flags
 * passed as the changed value.
 */
public final class CancelAccountContent implements l9.p_2 {
    public final CancelAccountUiState uiState;
    public final l9.l_2 onConfirm;
    public final l9.l_2 onCancel;
    public final l9.a_2 onBack;
    public final int flags;

    public CancelAccountContent(CancelAccountUiState uiState, l9.l_2 onConfirm, l9.l_2 onCancel, l9.a_2 onBack, int flags) {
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
        l9.a_2 back = onBack;
        int changed = flags;
        return CancelAccountScreenKt.invokeCancelForm(uiState, onConfirm, onCancel, back, composer, changed);
    }
}
