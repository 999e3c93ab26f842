/*
 * Reacts to lifecycle events in one of two ways chosen by kind. With kind 0, resume and pause are
 * mirrored into a Boolean MutableState held in target. With any other kind, a MineViewModel in
 * target is asked to refresh user info on each resume.
 */
package app.visitor.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                int ordinal = event.ordinal();
                MutableState isResumed = (MutableState) target;
                // Ordinals 2 and 3 are ON_RESUME and ON_PAUSE in Lifecycle.Event's declaration
                // order. Every other event, ON_START and ON_STOP included, leaves the state
                // unchanged.
                switch (ordinal) {
                    case 2:
                        isResumed.setValue(Boolean.TRUE);
                        return;
                    case 3:
                        isResumed.setValue(Boolean.FALSE);
                        return;
                    default:
                        return;
                }
            default:
                if (event == Lifecycle.Event.ON_RESUME) {
                    MineViewModel mineViewModel = (MineViewModel) target;
                    mineViewModel.refreshUserInfo();
                    return;
                }
                return;
        }
    }
}
