/*
 * Runs one of several UI actions picked by an int kind, using two untyped slots whose meaning
 * depends on that kind. Settings cache clearing, starting an image preview animation coroutine,
 * passing points totals to a callback, flipping the login verify mode and forwarding a string to a
 * callback are the available bodies. The caller must pair each kind with objects of the types its
 * branch casts to, or invoke throws ClassCastException.
 */
package app.ui.actions;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.ixvera.globalchat.core.ui.components.ImagePreviewDialogKt$Content$AnimateTask;
import com.ixvera.globalchat.feature.auth.viewmodel.LoginUiState;
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel;
import com.ixvera.globalchat.feature.auth.viewmodel.VerifyMode;
import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsUiState;

public final class DispatchAction implements kotlin.jvm.functions.Function0 {
    // Selects which action body runs on invoke.
    public final int kind;
    /**
     * Receiver of the action: SettingsViewModel, CoroutineScope, Function2, LoginViewModel or
     * Function1 for kinds 0 to 3 and the default.
     */
    public final Object target;
    /**
     * Data for the action: a MutableState, an Animatable, a State of PointsUiState, a State of
     * LoginUiState, or a String.
     */
    public final Object argument;

    public DispatchAction(int value, Object obj, Object obj2) {
        this.kind = value;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.argument).setValue(Boolean.FALSE);
                ((SettingsViewModel) this.target).clearCache();
                // The flag is set to false before the cache is cleared, so it is already reset
                // even if clearCache throws.
                return kotlin.Unit.INSTANCE;
            case 1:
                ImagePreviewDialogKt$Content$AnimateTask task = new ImagePreviewDialogKt$Content$AnimateTask((Animatable) this.argument, null);
                // launch returns at once; the animation runs in the target scope after invoke has
                // returned.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                return kotlin.Unit.INSTANCE;
            case 2:
                State state = (State) this.argument;
                Double withdrawablePoints = ((PointsUiState) state.getValue()).getPointsDetail().getWithdrawablePoints();
                // The state is read twice, so a change between the two reads could pair values
                // from different snapshots.
                Double frozenPoints = ((PointsUiState) state.getValue()).getPointsDetail().getFrozenPoints();
                ((kotlin.jvm.functions.Function2) this.target).invoke(withdrawablePoints, frozenPoints);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Only PASSWORD maps to CODE; CODE and any other mode map to PASSWORD.
                VerifyMode verifyMode = ((LoginUiState) ((State) this.argument).getValue()).getVerifyMode() == VerifyMode.PASSWORD ? VerifyMode.CODE : VerifyMode.PASSWORD;
                ((LoginViewModel) this.target).switchVerifyMode(verifyMode);
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke((String) this.argument);
                return kotlin.Unit.INSTANCE;
        }
    }
}
