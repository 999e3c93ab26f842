/*
 * Runs one of four click-style actions, chosen by kind, over three untyped slots whose real types
 * depend on that kind. The actions are: like a visitor and clear a state; reset a flag and pass an
 * int to a callback; launch ResetFlagEffect in a coroutine; or dislike a profile user and run a
 * callback. Each branch does its own casts of target, data and state, so slots of the wrong type
 * for the kind throw ClassCastException only when invoke runs.
 */
package app.visitor.ui;

import androidx.compose.runtime.MutableState;

import app.home.screen.ResetFlagEffectKt;

import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.data.model.Visitor;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;
import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel;
import com.ixvera.globalchat.ui.screen.HomeViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ActionHandler implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object data;
    public final Object state;

    public ActionHandler(Object target, Object data, Object state, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, 1 or 2 takes the default profile branch, not just 3.
        switch (kind) {
            case 0:
                String userId = ((Visitor) this.data).getUserId();
                VisitorViewModel visitorViewModel = (VisitorViewModel) this.target;
                visitorViewModel.likeUser(userId);
                ((MutableState) this.state).setValue(null);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((kotlin.jvm.functions.Function1) this.target).invoke(((Number) ((MutableState) this.data).getValue()).intValue());
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = (MutableState) this.state;
                // The coroutine starts on target's scope with default start, so invoke returns
                // before ResetFlagEffect finishes.
                BuildersKt.launch((CoroutineScope) this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launchScope, continuation) -> ResetFlagEffectKt.ResetFlagEffect(
                        (HomeViewModel) this.data, mutableState, continuation));
                return Unit.INSTANCE;
            default:
                ((ProfileViewModel) this.target).hideProfileMenu();
                ((ProfileViewModel) this.target).dislikeUser(((HomeUser) this.data).getId());
                ((kotlin.jvm.functions.Function0) this.state).invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the kind 1 handler. The second argument becomes state, the flag set to false, and the
     * third becomes data, the int source; this is the reverse of the general constructor's data,
     * state order.
     */
    public ActionHandler(kotlin.jvm.functions.Function1 function1, MutableState mutableState,
                         MutableState mutableState2) {
        this.kind = 1;
        this.target = function1;
        this.state = mutableState;
        this.data = mutableState2;
    }
}
