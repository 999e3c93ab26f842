/*
 * Acts as the view-building function: each call creates a ComposeView showing the invite card from
 * the stored fields, and attaches a LayoutReadyListener that stores the view in viewState and
 * calls onViewReady once the view has nonzero size.
 */
package invite

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView

/**
 * 根据 Context 创建 ComposeView，设置卡片内容并注册布局监听器。
 */
class ComposeViewFactory(
    private val avatar: String,
    private val nickname: String,
    private val shareCode: String,
    private val qrBitmap: Bitmap?,
    private val highlighted: Boolean,
    private val themeIndex: Int,
    private val viewState: MutableState<View?>,
    private val onViewReady: (View) -> Unit,
) : (Context) -> View {
    override fun invoke(ctx: Context): View {
        val view = ComposeView(ctx)
        view.setContent {
            InviteCardLambda(avatar, nickname, shareCode, qrBitmap, highlighted, themeIndex)
        }
        // The listener is never removed here, so it sees every later layout pass of this view.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutReadyListener(view, viewState, onViewReady)
        )
        return view
    }
}
