/*
 * Wires the invite overlay to share, save and capture callbacks that all use one bitmapState. Once
 * the card view is laid out, OverlayCaptureCallback stores it and schedules captureWhenLaidOut.
 * That function launches the suspend capture in the composition's coroutine scope and fills
 * bitmapState for the share and save actions. The WeChat share helper comes from a Hilt entry
 * point on the application context. A lookup failure is logged and yields null instead of
 * crashing.
 */
@file:JvmName("DomesticInviteFriendOverlayWithDIKt")

package invite

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.home.ui.SaveInviteCardTask
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.feature.mine.ui.WeChatShareHelperEntryPoint
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 通过 Hilt EntryPoint 获取 WeChatShareHelper 的 DomesticInviteFriendOverlay 包装。
 */
@Composable
fun DomesticInviteFriendOverlayWithDI(
    avatar: String,
    nickname: String,
    shareCode: String,
    bitmap: Bitmap?,
    highlighted: Boolean,
    language: Int,
    mineViewModel: MineViewModel,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    val viewState = remember { mutableStateOf<View?>(null) }

    // 懒加载 WeChatShareHelper：仅首次组合时通过 Hilt 获取，失败时为 null
    val helper = remember {
        try {
            EntryPointAccessors.fromApplication(
                context.applicationContext, WeChatShareHelperEntryPoint::class.java
            ).weChatShareHelper()
        } catch (e: Exception) {
            Logger.e("DomesticInviteFriendOverlayWithDI", "获取WeChatShareHelper失败: ${e.message}", e)
            null
        }
    }

    // Lambda 1: 分享至微信会话
    val onShareSession = remember(helper, context, language) {
        ShareToWeChatSessionAction(helper, context, language, bitmapState)
    }

    // Lambda 2: 分享至朋友圈
    val onShareTimeline = remember(helper, context, language) {
        ShareToWeChatTimelineAction(helper, context, language, bitmapState)
    }

    // Lambda 3: 保存二维码
    val onSave = remember(context, language) {
        SaveInviteCardTask(context, language, bitmapState)
    }

    // Lambda 4: 卡片布局就绪，记录 View 并发起截图
    val onViewReady = remember(coroutineScope, context, language) {
        OverlayCaptureCallback(
            viewState = viewState,
            scope = coroutineScope,
            context = context,
            sequence = language,
            bitmapState = bitmapState,
        )
    }

    DomesticInviteFriendOverlay(
        avatar = avatar,
        nickname = nickname,
        shareCode = shareCode,
        bitmap = bitmap,
        highlighted = highlighted,
        language = language,
        onDismiss = onDismiss,
        onShareSession = onShareSession,
        onShareTimeline = onShareTimeline,
        onSave = onSave,
        onViewReady = onViewReady,
    )
}

/**
 * View 尺寸为 0 时延后到下一帧重试，否则在协程中截图。
 */
fun captureWhenLaidOut(
    language: Int,
    context: Context,
    view: View,
    bitmapState: MutableState<Bitmap?>,
    scope: CoroutineScope,
) {
    // A zero width or height means layout has not happened yet. For example, a 0x0 view posts
    // another check, while a 720x1200 view launches the capture at once.
    if (view.width != 0 && view.height != 0) {
        scope.launch {
            captureCardBitmapSuspend(view, context, language, bitmapState)
        }
        return
    }
    Logger.w("DomesticInviteFriendOverlayWithDI", "View 尺寸为 0，等待布局完成")
    view.post { captureWhenLaidOut(language, context, view, bitmapState, scope) }
}
