/*
 * Receives the laid-out card view, stores it in viewState and posts captureWhenLaidOut. That
 * function re-checks the size before starting the capture that fills bitmapState.
 */
package invite

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.core.logger.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * 卡片 View 就绪回调：记录 View 引用并发起截图。
 * 捕获依赖：viewState / scope / context / sequence / bitmapState。
 */
class OverlayCaptureCallback(
    private val viewState: MutableState<View?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val sequence: Int,
    private val bitmapState: MutableState<Bitmap?>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        Logger.d(
            "DomesticInviteFriendOverlayWithDI",
            "卡片View就绪: ${view.width}x${view.height}",
        )
        viewState.value = view
        // sequence is handed on as captureWhenLaidOut's language parameter. Posting defers the
        // size check to a later pass of the main message queue.
        view.post { captureWhenLaidOut(sequence, context, view, bitmapState, scope) }
    }
}
