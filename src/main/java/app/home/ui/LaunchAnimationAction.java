package app.home.ui;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function0;
import com.ixvera.globalchat.data.model.HomeUser;
import kotlin.Unit;

/**
 * Starts the settle animation for a card using the captured offsets, target, user and swipe
 * handler.
 */
public final class LaunchAnimationAction implements Function0 {

    // 原 Kotlin匿名类/lambda的捕获变量
    public final w9.z_2 scope;
    public final Animatable offsetX;
    public final float target;
    public final l9.q_2 onSwiped;
    public final HomeUser user;
    public final Animatable offsetY;

    public LaunchAnimationAction(w9.z_2 scope, Animatable offsetX, float target, l9.q_2 onSwiped, HomeUser user, Animatable offsetY) {
        this.scope = scope;
        this.offsetX = offsetX;
        this.target = target;
        this.onSwiped = onSwiped;
        this.user = user;
        this.offsetY = offsetY;
    }

    @Override
    public Object invoke() {
        // A new animation object is built on every call. Repeated invocations each hand over their
        // own instance with the same captured values.
        final HomeTabScreenKt$SwipeableProfileCardHost$SettleAnimation animation = new HomeTabScreenKt$SwipeableProfileCardHost$SettleAnimation(this.offsetX, this.target, this.onSwiped, this.user, this.offsetY, null);
        // launch the animation in the captured coroutine scope
        w9.f_2.b(this.scope, null, null, animation, 3);
        return Unit.INSTANCE;
    }
}
