/*
 * Watches layout passes for a ComposeView and reports it ready once it has positive width and
 * height.
 */
package invite

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView

/**
 * 实现 ViewTreeObserver.OnGlobalLayoutListener。
 * 当 view 布局完成（宽高有效）且尚未处理时，更新 viewState 并触发 onReady。
 */
class LayoutReadyListener(
    private val view: ComposeView,
    private val viewState: MutableState<View?>,
    private val onReady: (View) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.width > 0 && view.height > 0) {
            // Comparing with viewState keeps repeat layout passes from firing onReady again. The
            // call is posted so it runs after the current layout pass.
            if (viewState.value != view) {
                viewState.value = view
                view.post { onReady.invoke(view) }
            }
        }
    }
}
