/*
 * Shows a message as a toast-like overlay. It builds a rounded, semi-transparent TextView and adds
 * it through the WindowManager as a panel near the bottom of the screen. It then stores the view,
 * the window manager and a new hide task in CustomToast's shared fields and posts that task on
 * CustomToast.handler after a delay. Every type value takes the same branch. If any step inside
 * the try throws, the error is logged and a system Toast with the same text is shown, with flag
 * passed as its duration.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.common.CustomToast
import app.common.HideToastRunnable

/**
 * Shows [extra], a message, as an overlay on [target], a context; the casts throw
 * ClassCastException for other types.
 */
class ToastRunnable constructor(
    val flag: Int,
    val type: Int,
    val target: Any,
    val extra: Any,
) : Runnable {

    override fun run() {

        when (type) {

            // Type 0 was media3 ListenerSet's dispatch to its private listener holders, merged into
            // this class by R8; media3's own ListenerSet does it, so only the overlay stays here.
            // Shows a toast-like overlay view; falls back to a system Toast on failure
            else -> {

                // These casts sit outside the try, so a wrong type throws instead of reaching the
                // Toast fallback.
                val ctx = target as Context
                val msg = extra as String

                try {

                    val tv = TextView(ctx).apply {

                        text = msg

                        textSize = 14f

                        setTextColor(Color.WHITE)

                        // Padding is given in dp and scaled by density; at density 2.0, 20 and 12
                        // become 40 and 24 pixels.
                        setPadding(
                            (20 * ctx.resources.displayMetrics.density).toInt(),
                            (12 * ctx.resources.displayMetrics.density).toInt(),
                            (20 * ctx.resources.displayMetrics.density).toInt(),
                            (12 * ctx.resources.displayMetrics.density).toInt()
                        )

                        background = GradientDrawable().apply {

                            // This is ARGB black with alpha 0xCC, about 80% opaque.
                            setColor(
                                Color.parseColor("#CC000000")
                            )

                            cornerRadius =
                                8f * ctx.resources.displayMetrics.density
                        }

                        gravity = Gravity.CENTER
                    }

                    val wm = ctx.getSystemService(
                        Context.WINDOW_SERVICE
                    ) as WindowManager

                    val lp = WindowManager.LayoutParams().apply {

                        width =
                            WindowManager.LayoutParams.WRAP_CONTENT

                        height =
                            WindowManager.LayoutParams.WRAP_CONTENT

                        gravity =
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

                        // With BOTTOM gravity, y is the offset up from the bottom edge: 64 dp,
                        // which is 192 px at density 3.0.
                        y = (
                                64 *
                                        ctx.resources.displayMetrics.density
                                ).toInt()

                        // The overlay takes no touches or focus, so input goes to the window
                        // below, and the screen stays on while it is shown.
                        flags =

                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or

                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or

                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

                        format =
                            PixelFormat.TRANSLUCENT

                        type =
                            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL

                        windowAnimations =
                            android.R.style.Animation_Toast
                    }

                    // The view is added before the CustomToast fields are set, so if addView
                    // throws, those fields keep their previous values.
                    wm.addView(tv, lp)

                    CustomToast.currentView = tv

                    CustomToast.windowManager = wm

                    // flag 1 keeps the overlay for 3.5 s and any other value for 2 s. The Toast
                    // fallback gets the same flag, where 1 is LENGTH_LONG and 0 is LENGTH_SHORT.
                    val duration =

                        if (flag == 1)
                            3500L
                        else
                            2000L

                    val hideRunnable = HideToastRunnable()

                    // The hide task is stored alongside the view and window manager, replacing any
                    // earlier reference held there.
                    CustomToast.hideRunnable = hideRunnable

                    CustomToast.handler.postDelayed(
                        hideRunnable,
                        duration
                    )

                } catch (e: Exception) {

                    e.printStackTrace()

                    Toast.makeText(
                        ctx,
                        msg,
                        flag
                    ).show()
                }
            }
        }
    }
}
