package app.visitor.ui;

import androidx.compose.runtime.MutableState;

import app.home.screen.ResetFlagEffect;

import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.data.model.Visitor;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;
import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel;
import com.ixvera.globalchat.ui.screen.HomeViewModel;

import w9.f_2;
import w9.z_2;

import y8.c0_2;

/**
 * One action class shared by four call sites and chosen by kind. Any kind other than 0–2 runs the
 * profile dislike branch.
 */
public final class ActionHandler implements l9.a_2 {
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
        switch (kind) {
            case 0:
                String userId = ((Visitor) this.data).getUserId();
                VisitorViewModel visitorViewModel = (VisitorViewModel) this.target;
                // The like is requested before the held state is cleared to null.
                visitorViewModel.likeUser(userId);
                ((MutableState) this.state).setValue(null);
                return c0_2.a;
            case 1:
                ((MutableState) this.state).setValue(Boolean.FALSE);
                ((l9.l_2) this.target).invoke(((Number) ((MutableState) this.data).getValue()).intValue());
                return c0_2.a;
            case 2:
                MutableState mutableState = (MutableState) this.state;
                f_2.b((z_2) this.target, null, null, new ResetFlagEffect(
                        (HomeViewModel) this.data, mutableState, null), 3);
                return c0_2.a;
            default:
                ((ProfileViewModel) this.target).hideProfileMenu();
                ((ProfileViewModel) this.target).dislikeUser(((HomeUser) this.data).getId());
                ((l9.a_2) this.state).invoke();
                return c0_2.a;
        }
    }

    /**
     * Shortcut for kind 1. target is the int callback, state is the boolean flag, and data holds
     * the int value.
     */
    public ActionHandler(l9.l_2 function1, MutableState mutableState,
                         MutableState mutableState2) {
        this.kind = 1;
        this.target = function1;
        this.state = mutableState;
        this.data = mutableState2;
    }
}
