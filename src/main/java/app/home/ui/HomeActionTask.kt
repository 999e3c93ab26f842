/*
 * Zero-argument actions that each pair an index with a callback or side effect, so they can be
 * passed wherever a () -> Unit is expected. The sealed base only stores the index. One subclass
 * looks up a list item by it. One saves the current invite-card bitmap and reports the result by
 * toast. One forwards a user's non-blank photo URLs together with the index. Every invoke reads
 * its list or state at call time, not when the task is built.
 */
package app.home.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.bitmap.BitmapSaver
import app.common.showToast
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.HomeUser

/**
 * 无参操作回调 Task，携带一个 index。
 */
sealed class HomeActionTask(protected val index: Int) : () -> Unit

/** 取出 index 处的列表项并回调 [onItemClick]。 */
class HomeItemClickTask<T>(
  private val onItemClick: (T) -> Unit,
  private val items: ArrayList<T>,
  index: Int,
) : HomeActionTask(index) {
  override fun invoke() {
    // Throws if index is outside items when invoked.
    onItemClick(items[index])
  }
}

/** 保存邀请卡图片，并按结果弹出提示。 */
class SaveInviteCardTask(
  private val context: Context,
  index: Int,
  private val bitmapState: MutableState<Bitmap?>,
) : HomeActionTask(index) {
  override fun invoke() {
    val bitmap = bitmapState.value
    if (bitmap != null) {
      try {
        // The millisecond timestamp gives each save its own file name.
        BitmapSaver.saveBitmapToGallery(context, bitmap, "invite_card_" + System.currentTimeMillis() + ".png")
        context.showToast(StringResources.getString(context, R.string.mine_invite_save_success, index))
      } catch (e: Exception) {
        // Any exception from saving is logged and turned into a failure toast, so it never reaches
        // the caller.
        Logger.e("DomesticInviteFriendOverlayWithDI", "保存图片失败: " + e.message, e)
        context.showToast(StringResources.getString(context, R.string.mine_invite_save_failed, index))
      }
    } else {
      // A null bitmap means there is nothing to save yet, so no save is attempted.
      context.showToast(StringResources.getString(context, R.string.mine_invite_generating_image, index))
    }
  }
}

/** 过滤掉空白的照片地址后回调 invoke(photos, index) 预览 */
class HomePreviewPhotosTask(
  private val onPreview: (List<String>, Int) -> Unit,
  private val user: HomeUser,
  index: Int,
) : HomeActionTask(index) {
  override fun invoke() {
    // Throws if photos is null.
    val filteredPhotos = user.photos!!.filterNot { it.isBlank() }
    onPreview(filteredPhotos, index)
  }
}
