package app.home.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;

import app.compose.lambda.a_2;

import w9.f_2;
import w9.z_2;

import y8.c0_2;

/**
 * Starts SwipeResetContinuation in scope only while a pending index is set. A null index makes
 * invoke do nothing.
 */
public final class ScrollAnimationAction implements a_2 {
    public final z_2 scope;
    public final MutableState pendingIndexState;
    public final HomeTabViewModel viewModel;
    public final Animatable firstAnimatable;
    public final Animatable secondAnimatable;
    public final ScrollState scrollState;
    public final a_2 onFinished;
    public final MutableState firstExtraState;
    public final MutableState secondExtraState;

    public ScrollAnimationAction(z_2 scope, MutableState pendingIndexState, HomeTabViewModel viewModel, Animatable firstAnimatable, Animatable secondAnimatable, ScrollState scrollState, a_2 onFinished, MutableState firstExtraState, MutableState secondExtraState) {
        this.scope = scope;
        this.pendingIndexState = pendingIndexState;
        this.viewModel = viewModel;
        this.firstAnimatable = firstAnimatable;
        this.secondAnimatable = secondAnimatable;
        this.scrollState = scrollState;
        this.onFinished = onFinished;
        this.firstExtraState = firstExtraState;
        this.secondExtraState = secondExtraState;
    }

    @Override
    public final Object invoke() {
        MutableState indexState = this.pendingIndexState;
        Integer index = (Integer) indexState.getValue();
        if (index != null) {
            // The index is read at invoke time, not at capture time. The coroutine gets indexState
            // itself, so it can change the state later.
            f_2.b(this.scope, null, null, new SwipeResetContinuation(this.viewModel, index, this.firstAnimatable, this.secondAnimatable, this.scrollState, this.onFinished, this.firstExtraState, this.secondExtraState, indexState, null), 3);
        }
        return c0_2.a;
    }
}
