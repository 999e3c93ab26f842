/*
 * Shows a swipeable full-screen image dialog, with saving through DownloadManager. pagerState
 * drives both the page counter and indexState, which DownloadImageAction receives along with the
 * list, the view model and the shared pendingDownloads set. A DownloadCompleteReceiver registered
 * for the dialog's lifetime removes finished ids from that set and shows a toast.
 * DownloadImageTask fetches the watermarked URL, enqueues the download and records its id.
 * registerDownloadReceiver picks the registration call by API level.
 */
@file:JvmName("ImagePreviewDialogKt")

package com.ixvera.globalchat.core.ui.components

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.DownloadImageAction
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.ui.viewmodel.CommonViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Full-screen preview of [images], starting at [initialIndex]; swipe between them, tap to close.
 * With [showControls], the position ("2/5") shows at the bottom, and a save button downloads the
 * server's watermarked copy of the current image (DownloadImageAction).
 */
@Composable
fun ImagePreviewDialog(
    images: List<String>,
    initialIndex: Int,
    onDismiss: () -> Unit,
    showControls: Boolean = true,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The view model comes from Hilt for the current navigation owner and backs the watermark
    // lookup.
    val viewModel: CommonViewModel = hiltViewModel()
    // The page count is read from images.size, so the pager follows the list it is given.
    val pagerState = rememberPagerState(initialPage = initialIndex) { images.size }
    // Starts at initialIndex before the first LaunchedEffect run.
    val indexState = remember { mutableIntStateOf(initialIndex) }
    // Ids of the downloads started here; DownloadCompleteReceiver reports each one as it finishes.
    val pendingDownloads = remember { mutableSetOf<Long>() }
    // Copies each settled page into indexState, which is the state DownloadImageAction is handed.
    LaunchedEffect(pagerState.currentPage) { indexState.intValue = pagerState.currentPage }
    // The same register and unregister pairing as the video player, tied to this context.
    DisposableEffect(context) {
        val receiver = DownloadCompleteReceiver(pendingDownloads)
        registerDownloadReceiver(context, receiver)
        ReceiverDisposable(context = context, receiver = receiver)
    }

    // Turning off the platform default width lets the black backdrop fill the screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // A tap anywhere on the backdrop dismisses, including on the image itself.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black).clickable(onClick = onDismiss)) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                AsyncImage(model = images[page], contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize())
            }
            // Pages are zero-based: the third of five images shows "3/5". A single image shows no
            // counter.
            if (showControls && images.size > 1) {
                Text(
                    "${pagerState.currentPage + 1}/${images.size}",
                    color = Color.White,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp)
                )
            }
            if (showControls) {
                // The action is rebuilt only when the list or the view model changes, not on every
                // page change.
                val download = remember(images, viewModel) {
                    DownloadImageAction(images, context, scope, indexState, viewModel, pendingDownloads)
                }
                Image(
                    painter = painterResource(R.drawable.ic_download_white),
                    contentDescription = stringResource(R.string.media_image_save),
                    modifier = Modifier.align(Alignment.BottomEnd).padding(24.dp).size(40.dp).clickable { download.invoke() },
                )
            }
        }
    }
}

/** Listens for finished downloads (android.intent.action.DOWNLOAD_COMPLETE), exported on API 33+ since the download service sends it. */
internal fun registerDownloadReceiver(context: Context, receiver: DownloadCompleteReceiver) {
    // Matches only the completion broadcast; the receiver filters by id.
    val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    // RECEIVER_EXPORTED exists from API 33 on, so older versions use the two-argument call.
    if (Build.VERSION.SDK_INT >= 33) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    } else {
        context.registerReceiver(receiver, filter)
    }
}

/**
 * Saves one image into the public Pictures folder: asks the server for its watermarked copy
 * (the original URL when there is none) and queues that with DownloadManager, tracking the id in
 * [pendingDownloads].
 */
class DownloadImageTask(
    private val viewModel: CommonViewModel,
    private val url: String,
    private val context: Context,
    private val pendingDownloads: MutableSet<Long>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null watermark result falls back to downloading the original URL.
        val downloadUrl = viewModel.getWatermarkUrl(url) ?: url
        val uri = Uri.parse(downloadUrl)
        // For ".../a/b.jpg" the title is "b.jpg". A URI with no path segment gets "<millis>.jpg".
        val fileName = uri.lastPathSegment ?: "${System.currentTimeMillis()}.jpg"
        // The file is saved as "image_<millis>_b.jpg" in Pictures, so saving the same image twice
        // gives two names.
        val request = DownloadManager.Request(uri)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "image_${System.currentTimeMillis()}_$fileName")
        // enqueue returns the id that DownloadCompleteReceiver later matches and removes.
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        pendingDownloads.add(manager.enqueue(request))
    }
}
