/*
 * Maps an `action` code to one screen callback, casting `target` and `input` per branch. Most
 * branches forward input to a view model method and return its result. Branch 0 builds a view,
 * branch 7 wraps a player, and branches 2 and 10 only write state and return Unit.
 */
package app.ui.actions

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.text.Html
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.visitor.ui.MediaPlayerHolder
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel
import com.ixvera.globalchat.feature.certification.ui.uploadPhoto
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountUiState
import com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel
import com.ixvera.globalchat.feature.vip.viewmodel.OpenVipViewModel
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

/** Context/Uri/尺寸 回调路由：0 注销说明Html 1 视频通话开关 2 手持照 3 国内认证照片 4 语音进度 5 回复语音 6 选套餐 7 媒体播放器 8 确认密码 9 同意协议 10 尺寸 11 输入 12 移除头像 default 出生年。 */
class UiCallbackLambda(val target: Any?, val action: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (action) {
        0 -> TextView(input as Context).apply {
            // Flag 0 selects legacy HTML parsing in the two-argument Html.fromHtml.
            text = Html.fromHtml((target as CancelAccountUiState).cancelContentHtml, 0)
            // Text is grey, at 14sp, because TextView's single-argument setTextSize takes sp.
            setTextColor(Color.parseColor("#666666"))
            textSize = 14f
        }

        1 -> (target as InfoSettingsViewModel).toggleVideoCall()
        // A null Uri leaves the view model untouched, and Unit is returned either way.
        2 -> {
            (input as Uri?)?.let { (target as CertificationViewModel).updateHandheldPhoto(it) }
            Unit
        }

        // Unlike branch 2, a null Uri here fails the cast and throws.
        3 -> (target as DomesticCertificationViewModel).uploadPhoto(input as Uri)
        // Static-style call that takes the view model as its first argument, as branch 5 does.
        4 -> ImproveVoiceViewModel.reportUploadProgress(target as ImproveVoiceViewModel, input as Float)
        5 -> WeldeLiaDetailViewModel.onReplyVoiceUploadFailed(target as WeldeLiaDetailViewModel, input as String)
        6 -> (target as OpenVipViewModel).selectCard(input as Int)
        // Returns a new holder around the given player rather than calling anything on it.
        7 -> MediaPlayerHolder(player = target as MediaPlayer)
        8 -> (target as ChangePasswordViewModel).onConfirmPasswordChange(input as String)
        9 -> (target as RegisterViewModel).updateAgreeProtocol(input as Boolean)
        // Replaces the size state with the measured IntSize; returns Unit.
        10 -> {
            (target as MutableState<IntSize>).value = input as IntSize
        }

        11 -> (target as ChatViewModel).updateInputText(input as String)
        12 -> (target as ImproveAvatarViewModel).removeHomePhoto(input as Int)
        else -> (target as ImproveBasicInfoViewModel).updateBirthYear(input as Int)
    }
}
