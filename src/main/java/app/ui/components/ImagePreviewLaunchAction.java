/*
 * Starts the image preview animation on demand. Each invoke builds a new
 * ImagePreviewAnimateCoroutine from the scale Animatable, the pointer scope, the page list and the
 * page index state. It then passes that coroutine, together with the coroutine scope, to w9.f_2.b
 * and returns Unit.
 */
package app.ui.components;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.ixvera.globalchat.core.ui.components.ImagePreviewAnimateCoroutine;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePreviewLaunchAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope coroutineScope;

    public final Animatable scale;

    public final PointerInputScope pointerScope;

    public final List pages;

    /**
     * The page index is handed on as the MutableIntState object rather than as an int read here,
     * so the coroutine gets the state itself.
     */
    public final MutableIntState pageIndex;

    public ImagePreviewLaunchAction(kotlinx.coroutines.CoroutineScope z_, Animatable animatable, PointerInputScope scope, List list, MutableIntState state) {
        this.coroutineScope = z_;
        this.scale = animatable;
        this.pointerScope = scope;
        this.pages = list;
        this.pageIndex = state;
    }

    @Override
    public final Object invoke() {
        w9.f_2.b(
                this.coroutineScope,
                null,
                null,
                new ImagePreviewAnimateCoroutine(this.scale, this.pointerScope, this.pages, this.pageIndex, null),
                3
        );
        return Unit.INSTANCE;
    }
}
