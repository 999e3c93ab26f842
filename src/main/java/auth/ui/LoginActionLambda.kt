/*
 * A no-argument callback whose action is chosen by kind, with the three untyped fields read as
 * different types in each branch. The caller must supply f0, f1 and f2 in the order and types the
 * chosen branch casts to, because a mismatch throws ClassCastException only when invoked, not at
 * construction. Kind 0 requests a verification code, kind 1 dismisses the keyboard and focus, and
 * any other kind starts the swipe-back animation.
 */
package auth.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.animation.core.AnimationVector1D
import app.message.ui.SwipeBackAnimationSecond
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("unused")
class LoginActionLambda(
    private val f0: Any?,
    private val f1: Any?,
    private val f2: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val model = f0 as BindPhoneViewModel
                val context = f1 as Context
                val account = f2 as String
                model.sendVerificationCode(context, account)
            }

            1 -> {
                val keyboardController = f0 as SoftwareKeyboardController?
                val focusManager = f1 as FocusManager
                val isFocused = f2 as MutableState<Boolean>
                // A null controller skips hiding, but focus is still cleared and the flag reset.
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                focusManager.clearFocus(force = false)
                if (isFocused.value) {
                    isFocused.value = false
                }
            }

            else -> {
                val scope = f0 as CoroutineScope
                val cardOffsetX = f1 as Animatable<Float, AnimationVector1D>
                val onBack = f2 as () -> Unit
                // The animation runs as a coroutine in the caller's scope, so invoke returns at
                // once and onBack is handed over rather than called here.
                scope.launch {
                    SwipeBackAnimationSecond(cardOffsetX, onBack)
                }
            }
        }
    }
}
