/*
 * Maps one-argument screen callbacks onto typed actions. Each instance holds a target and an
 * integer kind, and invoke() casts the target and the value as that kind requires. Kinds 0 to 16
 * are matched exactly, and any other kind updates the nickname on an ImproveBasicInfoViewModel.
 * Most branches pass the value to a view model or navigate, then return Unit. A few return a
 * result instead: a static helper's return value, a descriptor element label, or an
 * AudioPlayerDisposer wrapping the target. Kinds 7 and 16 act only conditionally, skipping a null
 * Uri or an activity result that is not RESULT_OK.
 */
package app.callbacks

import android.app.Activity
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import coil.compose.ConstraintsSizeResolver

import chat.ui.AudioPlayerDisposer

import com.ixvera.globalchat.core.audio.AudioPlayer
import com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel
import com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel
import com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel
import com.ixvera.globalchat.navigation.AppRoutes

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** One-argument screen callback; [kind] selects the action performed on [target]. */
class ScreenCallbackDispatcher(val target: Any, val kind: Int) : (Any?) -> Any? {

    /**
     * The suppression covers the deprecated one-argument getParcelableExtra that kind 16 uses.
     */
    @Suppress("DEPRECATION")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (target as ReportViewModel).selectReportType(value as String)
            Unit
        }
        1 -> {
            (target as InfoSettingsViewModel).toggleHideFollowList()
            Unit
        }
        2 -> ConstraintsSizeResolver.a(target as Placeable, value as Placeable.PlacementScope)
        // Kinds 3 and 4 call a static handleStringResult on the view-model class with the target
        // and the text, and return whatever that call gives rather than Unit.
        3 -> DomesticCertificationViewModel.handleStringResult(target as DomesticCertificationViewModel, value as String)
        4 -> VoiceRecordViewModel.handleStringResult(target as VoiceRecordViewModel, value as String)
        // The value must be a boxed Int, because the cast fails for other numeric types such as
        // Long.
        5 -> {
            (target as MutableIntState).intValue = value as Int
            Unit
        }
        6 -> {
            val index = value as Int
            val descriptor = target as PluginGeneratedSerialDescriptor
            // Builds a label from the element's name and its descriptor's serial name. For
            // example, index 0 named "id" with an Int element gives "id: kotlin.Int". An index
            // outside the descriptor's elements makes the descriptor throw.
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }
        7 -> {
            val uri = value as Uri?
            if (uri != null) {
                (target as WeldeLiaDetailViewModel).setSelectedImage(uri)
            }
            Unit
        }
        8 -> {
            (target as ChangeEmailViewModel).onVerificationCodeChange(value as String)
            Unit
        }
        9 -> {
            (target as ChangePasswordByPhoneViewModel).onConfirmPasswordChange(value as String)
            Unit
        }
        10 -> {
            (target as ChangePasswordViewModel).onOldPasswordChange(value as String)
            Unit
        }
        11 -> {
            (target as ChangePhoneViewModel).onAreaCodeChange(value as String)
            Unit
        }
        12 -> {
            val postId = value as String
            (target as NavHostController).navigate("comment_list/$postId")
            Unit
        }
        13 -> {
            (target as LoginViewModel).updateAccount(value as String)
            Unit
        }
        14 -> {
            val userId = value as String
            (target as NavController).navigate(AppRoutes.UserProfileRoutes.route(userId))
            Unit
        }
        // Nothing is released at this point. The branch only returns a new AudioPlayerDisposer
        // built around the player.
        15 -> AudioPlayerDisposer(target as AudioPlayer)
        16 -> {
            val result = value as ActivityResult
            // Any result code other than RESULT_OK, such as a cancel, leaves the avatar unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the data intent is required, because the !! operator throws
                // NullPointerException when it is null.
                val intent = result.data!!
                // The avatar updates only when the intent carries a Uri extra under this key; a
                // missing extra is skipped.
                val resultUri = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (resultUri != null) {
                    (target as ImproveAvatarViewModel).updateAvatarUri(resultUri)
                }
            }
            Unit
        }
        else -> {
            (target as ImproveBasicInfoViewModel).updateNickname(value as String)
            Unit
        }
    }
}
