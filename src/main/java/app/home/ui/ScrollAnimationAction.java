/*
 * Schedules a swipe reset for the pending index on the captured coroutine scope when the action
 * fires. It reads pendingIndexState once, and if the value is non-null it launches a coroutine.
 * That coroutine calls swipeReset with the view model, the index, both animatables, the scroll
 * state, the finish callback, the two extra states and the pending-index state itself. invoke
 * returns Unit right away and does not wait for the animation.
 */
package app.home.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Starts swipeReset in scope only while a pending index is set. A null index makes
 * invoke do nothing.
 */
public final class ScrollAnimationAction implements Function0 {
    public final CoroutineScope scope;
    /**
     * Holds an Integer or null. It is read here and also passed on to swipeReset as its last state
     * argument.
     */
    public final MutableState pendingIndexState;
    public final HomeTabViewModel viewModel;
    public final Animatable firstAnimatable;
    public final Animatable secondAnimatable;
    public final ScrollState scrollState;
    public final Function0 onFinished;
    public final MutableState firstExtraState;
    public final MutableState secondExtraState;

    public ScrollAnimationAction(CoroutineScope scope, MutableState pendingIndexState, HomeTabViewModel viewModel, Animatable firstAnimatable, Animatable secondAnimatable, ScrollState scrollState, Function0 onFinished, MutableState firstExtraState, MutableState secondExtraState) {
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
        // Read once per invoke: the coroutine gets this Integer, so changes to the state after
        // this line do not alter the index it uses.
        Integer index = (Integer) indexState.getValue();
        if (index != null) {
            // Starts with no extra context and default start, so the coroutine runs in the scope's
            // own context. Each invoke with a non-null index launches another coroutine, and
            // cancelling the scope cancels them.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launchScope, continuation) -> SwipeResetContinuationKt.swipeReset(this.viewModel, index, this.firstAnimatable, this.secondAnimatable, this.scrollState, this.onFinished, this.firstExtraState, this.secondExtraState, indexState, continuation));
        }
        return Unit.INSTANCE;
    }
}
