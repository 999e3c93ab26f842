/*
 * Forwards a message to the app's showToast extension on the given context.
 */
package common

import android.content.Context
import app.common.showToast

/** Shows a message as the app's toast. */
object ToastHelper {
    fun show(context: Context, message: String) {
        context.showToast(message)
    }
}
