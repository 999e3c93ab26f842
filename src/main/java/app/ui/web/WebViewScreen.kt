/*
 * Shows a title bar with a back button above either a WebView or a not-found message.
 * AndroidView's factory creates the WebView once. Each recomposition runs update, which loads the
 * URL, or else the HTML string, only when it differs from what the view's tag records. A url wins
 * when both url and htmlContent are given.
 */
package app.ui.web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixvera.globalchat.R
import localization.StringResources

/**
 * A page in a WebView under a title bar with a back button: the agreements loaded from [url], or
 * agreement HTML given as [htmlContent]. With neither, a "page not found" line in [lang] shows
 * instead.
 */
@Composable
fun WebViewScreen(
    url: String? = null,
    htmlContent: String? = null,
    title: String? = null,
    lang: Int = 0,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // The screen does not navigate by itself; the back tap is handed to onBackClick.
            IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color(0xFF333333)
                )
            }
            // A missing title shows as empty. The 56dp padding on each side keeps a long,
            // ellipsized title clear of the back button and keeps it centred.
            Text(
                text = title ?: "",
                color = Color(0xFF333333),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 56.dp)
            )
        }
        // Both being null is the only case with no WebView. An empty string still counts as given
        // and goes on to load.
        if (url == null && htmlContent == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = StringResources.getString(context, R.string.webview_page_not_found, lang),
                    color = Color(0xFF999999),
                    fontSize = 14.sp
                )
            }
        } else {
            AndroidView(
                factory = { viewContext ->
                    WebView(viewContext).apply {
                        // Links inside the page open in this WebView, not in a browser.
                        webViewClient = WebViewClient()
                        // JavaScript is turned on for every page this screen loads, whether it
                        // comes from a URL or from HTML.
                        settings.javaScriptEnabled = true
                    }
                },
                // Loads again only when the page changes (the route's URL carries the language,
                // which arrives after the first composition); the tag holds what was loaded.
                update = { webView ->
                    val page = url ?: htmlContent
                    if (webView.tag != page) {
                        // The tag is set before loading starts, so a recomposition during the load
                        // sees the same page and does not start it again.
                        webView.tag = page
                        if (url != null) {
                            webView.loadUrl(url)
                        } else {
                            // With a null base URL, relative links and resources in the HTML have
                            // no origin to resolve against. The empty fallback is never reached,
                            // because in this branch htmlContent is non-null whenever url is null.
                            webView.loadDataWithBaseURL(null, htmlContent ?: "", "text/html", "utf-8", null)
                        }
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
