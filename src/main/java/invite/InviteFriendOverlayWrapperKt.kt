/*
 * Forwards every parameter unchanged to DomesticInviteFriendOverlayWithDI, so callers get the
 * Hilt-backed share helper and card capture without touching the entry point themselves; it adds
 * no state or logic of its own.
 */
@file:JvmName("InviteFriendOverlayWrapperKt")

package invite

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel

/**
 * 邀请好友覆盖层包装 — 直接显示 DI 版本
 */
@Composable
fun InviteFriendOverlayWrapper(
    avatar: String,
    nickname: String,
    shareCode: String,
    bitmap: Bitmap?,
    highlighted: Boolean,
    language: Int,
    mineViewModel: MineViewModel,
    onDismiss: () -> Unit,
) {
    DomesticInviteFriendOverlayWithDI(
        avatar = avatar,
        nickname = nickname,
        shareCode = shareCode,
        bitmap = bitmap,
        highlighted = highlighted,
        language = language,
        mineViewModel = mineViewModel,
        onDismiss = onDismiss,
    )
}
