/*
 * Routes one-argument UI callbacks through a single function type. Each instance pairs a target
 * with an integer kind, and invoke() casts both the target and the incoming value to the types
 * that kind expects before acting. Most kinds pass the value to a view-model setter and return
 * Unit. Kind 2 places a Placeable inside the placement scope that arrives as the value. The
 * fallback returns a DisposableEffectResult rather than acting at once. A value or target of the
 * wrong type throws ClassCastException.
 */
package app.callbacks

import android.net.Uri

import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavController

import androidx.compose.runtime.DisposableEffectResult

import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel
import com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel

import java.net.URLEncoder

/** One-argument UI callback; [kind] selects the action performed on [target]. */
class SafeCallbackDispatcher(val target: Any, val kind: Int) : (Any?) -> Any? {

    /**
     * The unchecked cast is the List<Uri> in kind 8. Generic element types are erased at run time,
     * so that cast checks only that the value is a List.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kinds 0 to 8 are matched exactly. Any other kind returns a disposable that stops the
        // ProfileViewModel's voice playback.
        0 -> {
            (target as ReportViewModel).updateContent(value as String)
            Unit
        }
        1 -> {
            (target as InfoSettingsViewModel).toggleVoiceCall()
            Unit
        }
        // Places the measured content at the origin.
        2 -> with(value as Placeable.PlacementScope) {
            (target as Placeable).placeRelative(0, 0)
        }
        3 -> {
            (target as ChangePasswordViewModel).onNewPasswordChange(value as String)
            Unit
        }
        4 -> {
            (target as BindPhoneViewModel).updateVerificationCode(value as String)
            Unit
        }
        5 -> {
            (target as ForgotPasswordViewModel).updateAreaCode(value as String)
            Unit
        }
        6 -> {
            (target as LoginViewModel).updateAgreeProtocol(value as Boolean)
            Unit
        }
        7 -> {
            // The end time is URL-encoded as UTF-8 so that its characters cannot split the route
            // path; for example, "a b/c" becomes "a+b%2Fc".
            val endTime = value as String
            (target as NavController).navigate("renew_vip/" + URLEncoder.encode(endTime, "UTF-8"))
            Unit
        }
        8 -> {
            val uris = value as List<Uri>
            // An empty selection makes no call on the view model.
            if (uris.isNotEmpty()) {
                (target as EditProfileViewModel).addHomePhotos(uris)
            }
            Unit
        }
        else -> object : DisposableEffectResult {
            // The voice keeps playing until Compose calls dispose(), which happens when the owning
            // effect leaves composition or its keys change.
            override fun dispose() {
                (target as ProfileViewModel).stopUserVoice()
            }
        }
    }
}
