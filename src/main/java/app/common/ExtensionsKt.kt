/*
 * These are Context and Compose helpers. showToast finds the Activity behind a Context to decide
 * how a toast is shown. collectAsEffect collects a Flow for as long as the calling composable
 * stays in composition.
 */
@file:JvmName("ExtensionsKt")

package app.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.ToastRunnable
import kotlinx.coroutines.flow.Flow

fun Context.showToast(message: String) {
    CustomToast.prepare()
    // Follows baseContext links while the Context is a ContextWrapper and returns the first
    // Activity found; a Context that is not a wrapper, or a chain with no Activity, gives null.
    val activity: Activity? = let {
        var ctx: Context? = it
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return@let ctx
            }
            ctx = ctx.baseContext
        }
        return@let null
    }
    // An activity that is still live gets the toast through CustomToast's handler. Otherwise a
    // plain short Toast is shown.
    if (activity != null && !activity.isFinishing) {
        CustomToast.handler.post(ToastRunnable(0, 1, this, message))
    } else {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

@Composable
fun <T : Any?> Flow<T>.collectAsEffect(onCollect: (T) -> Unit) {
    // The effect is keyed on the flow, so a new flow instance cancels the old collection and
    // starts another; leaving composition also cancels it.
    LaunchedEffect(this) {
        collect { onCollect(it) }
    }
}
