/*
 * Shows a video in a full-screen PlayerView hosted through AndroidView. The ExoPlayer is created
 * per url and torn down by PlayerDisposable. A DownloadCompleteReceiver registered for the
 * screen's lifetime shares pendingDownloadIds with the download button's click listener, so only
 * downloads started here are reported. The button's visibility follows the controller through
 * DownloadButtonVisibilityListener and the controllerVisible state.
 */
@file:JvmName("FullScreenVideoPlayerKt")

package com.ixvera.globalchat.core.ui.components

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.ui.components.DownloadButtonVisibilityListener
import app.ui.components.VideoDownloadClickListener
import com.ixvera.globalchat.R

/**
 * Plays [url] full-screen with the player's controls; Back or the end of the video calls
 * [onDismiss]. With [showDownload] a download button shows with the controls and saves the video
 * (VideoDownloadClickListener); DownloadCompleteReceiver reports each finished download.
 */
@Composable
fun FullScreenVideoPlayer(
    url: String,
    onDismiss: () -> Unit,
    showDownload: Boolean = true,
) {
    val context = LocalContext.current
    // Keyed on url, so a new url builds a new player; the effect keyed on that player then
    // releases the old one.
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            // Playback starts as soon as the media is prepared.
            playWhenReady = true
        }
    }
    // Shared by VideoDownloadClickListener, which adds ids, and the receiver, which removes them.
    val pendingDownloadIds = remember { mutableSetOf<Long>() }
    // Starts true to match the controller that is shown right after layout.
    val controllerVisible = remember { mutableStateOf(true) }
    // Keyed on player, so the end listener and the release belong to one player instance.
    DisposableEffect(player) {
        val listener = DismissOnEndListener(onDismiss)
        player.addListener(listener)
        // On dispose, the listener is removed and the player released.
        PlayerDisposable(player, listener)
    }
    // Registered for as long as this context stays the same, and unregistered by
    // ReceiverDisposable.
    DisposableEffect(context) {
        val receiver = DownloadCompleteReceiver(pendingDownloadIds)
        registerDownloadReceiver(context, receiver)
        ReceiverDisposable(context = context, receiver = receiver)
    }
    // Back dismisses the same way the end of playback does.
    BackHandler(onBack = onDismiss)

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The factory runs once. Sizes are converted from dp to px by screen density; at density
        // 2.0 the button is 96 px with a 16 px margin and 24 px padding.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { viewContext ->
                val density = viewContext.resources.displayMetrics.density
                val buttonSize = (48 * density).toInt()
                val margin = (8 * density).toInt()
                val padding = (12 * density).toInt()
                // The download button starts hidden; it shows with the controls.
                val downloadButton = ImageButton(viewContext).apply {
                    setImageResource(R.drawable.ic_download_white)
                    // 0 is a fully transparent colour, so only the icon shows over the video.
                    setBackgroundColor(0)
                    setPadding(padding, padding, padding, padding)
                    visibility = View.GONE
                    // Saves url, not the player's current media.
                    setOnClickListener(VideoDownloadClickListener(viewContext, url, pendingDownloadIds))
                }
                PlayerView(viewContext).apply {
                    setPlayer(player)
                    useController = true
                    // FIT keeps the whole frame visible and letterboxes the rest in black.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    // Seek and skip buttons are hidden because only one item is ever loaded.
                    setShowFastForwardButton(false)
                    setShowRewindButton(false)
                    setShowPreviousButton(false)
                    setShowNextButton(false)
                    // Posted so the controls appear once the view is attached and laid out.
                    post { showController() }
                    setControllerVisibilityListener(
                        DownloadButtonVisibilityListener(showDownload, downloadButton, controllerVisible)
                    )
                    // A child of the PlayerView, so it overlays the video at the bottom end corner.
                    addView(
                        downloadButton,
                        FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM or Gravity.END).apply {
                            // Margins keep the button off the screen edges.
                            bottomMargin = margin
                            rightMargin = margin
                        }
                    )
                }
            },
        )
    }
}
