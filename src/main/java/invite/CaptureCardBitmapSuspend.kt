/*
 * Renders an already laid-out view into a bitmap and publishes it through bitmapState; any
 * exception is logged and turned into a localized save-failed toast, so callers never see it.
 */
package invite

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.view.drawToBitmap
import app.common.showToast
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import localization.getLocalizedString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 挂起函数：将 View 截图并更新 bitmapState，失败时提示保存失败。
 */
suspend fun captureCardBitmapSuspend(
    view: View,
    context: Context,
    sequence: Int,
    bitmapState: MutableState<Bitmap?>,
) {
    try {
        Logger.d("DomesticInviteFriendOverlayWithDI", "开始截图: ${view.width}x${view.height}")
        // drawToBitmap draws on the main thread and throws if the view has not been laid out,
        // which lands in the catch below.
        val bitmap = withContext(Dispatchers.Main) {
            view.drawToBitmap()
        }
        bitmapState.value = bitmap
        Logger.d("DomesticInviteFriendOverlayWithDI", "卡片截图成功: ${bitmap.width}x${bitmap.height}")
    } catch (e: Exception) {
        Logger.e("DomesticInviteFriendOverlayWithDI", "卡片截图失败: ${e.message}", e)
        context.showToast(context.getLocalizedString(R.string.mine_invite_save_failed, sequence))
    }
}
