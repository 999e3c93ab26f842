/*
 * Starts a swipe-settle animation without blocking. Invoke wraps
 * SwipeSettleCoroutineKt.SwipeSettleCoroutine, with the captured offsets, target, user and
 * onSwiped callback, in a coroutine block and launches it in the stored scope.
 */
package app.home.ui;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function0;
import com.ixvera.globalchat.data.model.HomeUser;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAnimationAction implements Function0 {

    // 原 Kotlin匿名类/lambda的捕获变量
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Animatable offsetX;
    public final float target;
    public final kotlin.jvm.functions.Function3 onSwiped;
    public final HomeUser user;
    public final Animatable offsetY;

    public LaunchAnimationAction(kotlinx.coroutines.CoroutineScope scope, Animatable offsetX, float target, kotlin.jvm.functions.Function3 onSwiped, HomeUser user, Animatable offsetY) {
        this.scope = scope;
        this.offsetX = offsetX;
        this.target = target;
        this.onSwiped = onSwiped;
        this.user = user;
        this.offsetY = offsetY;
    }

    @Override
    public Object invoke() {
        // The block ignores its own scope argument and passes the Continuation it receives
        // straight to SwipeSettleCoroutine, which is how the suspend call runs inside the launched
        // coroutine.
        final Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> animation = (launchScope, continuation) -> SwipeSettleCoroutineKt.SwipeSettleCoroutine(this.offsetX, this.target, this.onSwiped, this.user, this.offsetY, continuation);
        // launch the animation in the captured coroutine scope
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, animation);
        // Returns before the animation finishes. Each invoke starts its own coroutine, so repeated
        // calls can animate the same Animatables at once.
        return Unit.INSTANCE;
    }
}
