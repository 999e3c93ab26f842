package app.ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import app.common.StorePlatform
import localization.StringResources
import com.ixvera.globalchat.R

internal class StoreRedirectAction(
    private val preAction: (() -> Unit)?,
    private val context: Context,
    private val messageResId: Int,
    private val skipFallback: Boolean,
    private val afterAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val fallbackUrl = preAction
        if (fallbackUrl != null) {
            fallbackUrl()
        } else {
            val packageName = context.packageName
            val deviceMaker = Build.MANUFACTURER.lowercase()
            val deviceBrand = Build.BRAND.lowercase()
            // Takes the first platform, in declaration order, whose keywords appear in the
            // lowercased manufacturer or brand; a device matching no keyword falls back to
            // GOOGLE_PLAY.
            val storePlatform =
                StorePlatform.entries.firstOrNull { platform ->
                    platform.keywords.any { keyword ->
                        deviceMaker.contains(keyword) || deviceBrand.contains(keyword)
                    }
                } ?: StorePlatform.GOOGLE_PLAY

            // Opens the store listing if possible, else the web page.
            run openStore@{
                try {
                    val uri = Uri.parse("market://details?id=$packageName")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.`package` = storePlatform.storePackage
                    // NEW_TASK lets the intent start from a context that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Checking resolveActivity first means a missing store app falls through to
                    // the web page instead of failing on start.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                        return@openStore
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val uri = Uri.parse("https://www.store-fallback.example/")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    Toast.makeText(
                        context,
                        StringResources.getString(
                            context,
                            R.string.settings_update_open_store_failed,
                            messageResId,
                            *emptyArray()
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // This runs after either branch, including when the pre-action replaced the store lookup.
        if (!skipFallback) {
            afterAction()
        }
    }
}
