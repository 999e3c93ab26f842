/*
 * Single-argument function object whose kind selects what is done with the argument: configuring
 * navigation option or argument builders, creating a WebView, adjusting a graphics layer, or only
 * checking its type. Kinds 0 to 4 just cast the value, throwing ClassCastException on a mismatch.
 * Kind 5 returns the value unchanged and kind 10 returns a new WebView; every other branch returns
 * Unit.
 */
package app.ui.actions

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import com.ixvera.globalchat.navigation.AppRoutes

class NoOpValueLambda(
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                value as String
            }
            1 -> {
                value as String
            }
            2 -> {
                value as String
            }
            3 -> {
                value as Int
            }
            4 -> {
                value as Int
            }
            5 -> {
                return value
            }
            6 -> {
                val builder = value as NavOptionsBuilder
                // Pops back to the PopUpDestination route and removes it too because inclusive is
                // true; launchSingleTop avoids stacking a duplicate destination.
                builder.popUpTo(AppRoutes.PopUpDestination.route) {
                    inclusive = true
                }
                builder.launchSingleTop = true
            }
            7 -> {
                val builder = value as NavArgumentBuilder
                builder.type = NavType.StringType
            }
            8 -> {
                val builder = value as NavArgumentBuilder
                builder.type = NavType.StringType
                // Used when the route omits this string argument.
                builder.defaultValue = "idcard"
            }
            9 -> {
                val builder = value as NavOptionsBuilder
                builder.launchSingleTop = true
            }
            10 -> {
                val context = value as Context
                // A default WebViewClient keeps link navigation inside this view; JavaScript and
                // DOM storage are turned on.
                return WebView(context).apply {
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                }
            }

            else -> {
                // Reached for any kind above 10: rotates the layer by -3 degrees around a pivot at
                // the left edge, 70 percent of the way down, and clips content to the layer
                // bounds.
                val scope = value as GraphicsLayerScope
                scope.transformOrigin = TransformOrigin(0f, 0.7f)
                scope.rotationZ = -3f
                scope.clip = true
            }
        }
        return Unit
    }
}
