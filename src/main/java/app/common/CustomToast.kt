package app.common

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

/**
 * The one toast overlay on screen. ToastRunnable adds the view and posts a HideToastRunnable on
 * this handler; showToast calls prepare first, so a new toast replaces the one shown.
 */
object CustomToast {
    val handler = Handler(Looper.getMainLooper())
    var currentView: View? = null
    var windowManager: WindowManager? = null
    var hideRunnable: Runnable? = null

    // Cancels the pending hide and takes down the toast on screen, if any.
    fun prepare() {
        hideRunnable?.let { handler.removeCallbacks(it) }
        hideRunnable = null
        hide()
    }

    fun hide() {
        try {
            currentView?.let { windowManager?.removeView(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        currentView = null
        windowManager = null
    }
}
