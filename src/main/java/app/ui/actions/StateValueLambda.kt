/*
 * Single-argument function object holding a kind, a state and a payload; invoke applies the branch
 * for that kind to its argument. The branches fill a lazy list with help entries, forward a list
 * and index to a callback, confirm a points exchange, load a WebView, or copy text to the
 * clipboard. State values are read inside invoke, so each call sees the current UI state. Every
 * branch returns Unit.
 */
package app.ui.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.HelpInfo
import com.ixvera.globalchat.feature.chat.viewmodel.ChatUiState
import com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterUiState
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallUiState
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel
import localization.localizedString

class StateValueLambda(
    val kind: Int,
    val state: Any?,
    val payload: Any?,
) : Function1<Any?, Any?> {

    /**
     * Takes the same values in a different order and requires state to be a State.
     */
    constructor(payload: Any?, state: State<*>, kind: Int) : this(kind, state, payload)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyListScope = value as LazyListScope
                val uiState = state as State<HelpCenterUiState>
                val helpList = uiState.value.helpList
                // One row per help entry; helpList is read once per invoke, and each row's click
                // passes its own entry to the payload callback.
                lazyListScope.items(
                    count = helpList.size,
                    itemContent = { index ->
                        val item = helpList[index]
                        HelpItem(
                            help = item,
                            onClick = { (payload as Function1<HelpInfo, Unit>).invoke(item) },
                        )
                    },
                )
                // A trailing loading row is appended only while more entries are loading.
                if (uiState.value.isLoadingMore) {
                    lazyListScope.item {
                        HelpCenterComposables.helpCenterLoadingItem(this)
                    }
                }
            }

            1 -> {
                (state as Function2<Any?, Any?, Unit>).invoke(payload as List<*>, value as Int)
            }

            2 -> {
                val points = value as Int
                // selectedItem!! throws NullPointerException if no item is selected when this
                // runs.
                val selectedItem = (state as State<DomesticPointsMallUiState>).value.selectedItem!!
                val viewModel = payload as DomesticPointsMallViewModel
                // The exchange is requested before the dialog is dismissed.
                viewModel.exchangeItem(selectedItem, points)
                viewModel.dismissDialog()
            }

            3 -> {
                val webView = value as WebView
                val html = state as String?
                // Inline HTML takes precedence over the URL
                if (!html.isNullOrEmpty()) {
                    // Wraps the fragment in a page with a UTF-8 charset, a device-width viewport
                    // and basic body styling; with a null base URL, relative links have no base to
                    // resolve against.
                    webView.loadDataWithBaseURL(
                        null,
                        """
                            <!DOCTYPE html>
                            <html>
                            <head>
                                <meta charset="UTF-8">
                                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                                <style>
                                    body {
                                        font-family: -apple-system, BlinkMacSystemFont, "Segoe UI", Roboto, "Helvetica Neue", Arial, sans-serif;
                                        padding: 16px;
                                        line-height: 1.6;
                                        color: #333;
                                    }
                                </style>
                            </head>
                            <body>
                                $html
                            </body>
                            </html>
                        """.trimIndent(),
                        "text/html",
                        "UTF-8",
                        null,
                    )
                } else {
                    // Reached only when html is null or empty; a null or empty URL leaves the
                    // WebView unchanged.
                    val url = payload as String?
                    if (!url.isNullOrEmpty()) {
                        webView.loadUrl(url)
                    }
                }
            }

            else -> {
                // Any kind above 3 copies the text under the label "message" and shows a short
                // toast (duration 0 is Toast.LENGTH_SHORT) in the chat's current language.
                val text = value as String
                val context = payload as Context
                val clipboardManager = context.getSystemService("clipboard") as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("message", text))
                Toast.makeText(
                    context,
                    localizedString(context, R.string.chat_copied, (state as State<ChatUiState>).value.currentLanguage),
                    0,
                ).show()
            }
        }
        return Unit
    }
}
