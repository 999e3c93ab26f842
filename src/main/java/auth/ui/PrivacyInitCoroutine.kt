/*
 * Suspend block that calls checkPrivacyAndInitOneClickLogin on the view model; a context that
 * isn't an Activity is passed as null.
 */
package auth.ui

import android.app.Activity
import android.content.Context
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel

@Suppress("unused")
class PrivacyInitCoroutine(
    private val model: LoginViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        model.checkPrivacyAndInitOneClickLogin(context as? Activity)
    }
}
