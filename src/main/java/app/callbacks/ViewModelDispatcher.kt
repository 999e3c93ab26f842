/*
 * Turns one-argument UI events into typed actions. An instance carries a target and an integer
 * kind, and invoke() casts the target and the value to what that kind needs. Several branches
 * filter before acting. They drop empty image lists, texts over the length limit, focus changes
 * other than a gain, and activity results that lack RESULT_OK or a Uri. In kinds 3 and 7 the
 * target is itself a function, so the dispatcher acts as a guard placed in front of another
 * callback.
 */
package app.callbacks

import android.app.Activity
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.compose.ui.focus.FocusState

import com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel
import com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaTab
import com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaViewModel
import com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.ChatSettingsViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel

/** One-argument UI callback; [kind] selects the action performed on [target]. */
class ViewModelDispatcher(val target: Any, val kind: Int) : (Any?) -> Any? {

    /**
     * The unchecked casts are the List<Uri> and the function-typed targets in kinds 3 and 7. The
     * deprecation covers the one-argument getParcelableExtra in kind 8.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kinds 0 to 9 are matched exactly. Any other kind, including a negative one, selects a
        // ZallaTiaTab.
        0 -> {
            val uris = value as List<Uri>
            if (uris.isNotEmpty()) {
                (target as ReportViewModel).addImages(uris)
            }
            Unit
        }
        1 -> {
            (target as ChatSettingsViewModel).toggleVibration()
            Unit
        }
        // Returns whatever the static updateUploadProgress gives, not Unit, and the value must be
        // a boxed Float.
        2 -> VoiceRecordViewModel.updateUploadProgress(target as VoiceRecordViewModel, value as Float)
        3 -> {
            // The length is counted in UTF-16 chars, so a text of exactly 500 reaches the target
            // and one of 501 is dropped.
            val newText = value as String
            // Texts longer than 500 characters are not passed on
            if (newText.length <= 500) {
                (target as (String) -> Any?).invoke(newText)
            }
            Unit
        }
        4 -> {
            (target as ChangeEmailViewModel).onEmailChange(value as String)
            Unit
        }
        5 -> {
            (target as ChangePasswordByPhoneViewModel).onNewPasswordChange(value as String)
            Unit
        }
        6 -> {
            (target as BindPhoneViewModel).updatePhoneNumber(value as String)
            Unit
        }
        7 -> {
            val focusState = value as FocusState
            // Only gaining focus invokes the target; losing focus does nothing.
            if (focusState.isFocused) {
                (target as () -> Any?).invoke()
            }
            Unit
        }
        8 -> {
            val result = value as ActivityResult
            // A cancelled or failed result leaves the avatar unchanged, and with RESULT_OK a null
            // data intent makes the !! operator throw.
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data!!
                val resultUri = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (resultUri != null) {
                    (target as EditProfileViewModel).updateAvatarUri(resultUri)
                }
            }
            Unit
        }
        9 -> {
            (target as ImproveBasicInfoViewModel).updateBirthDay(value as Int)
            Unit
        }
        else -> {
            (target as ZallaTiaViewModel).selectTab(value as ZallaTiaTab)
            Unit
        }
    }
}
