/*
 * Clears CustomToast's stored hide runnable first, then hides the toast overlay.
 */
package app.common

/**
 * Posted by ToastRunnable to take its overlay down after the toast duration.
 */
class HideToastRunnable : Runnable {
    override fun run() {
        CustomToast.hideRunnable = null
        CustomToast.hide()
    }
}
