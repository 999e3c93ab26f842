/*
 * Builds either the Android view for video playback or the items of a message list, depending on
 * which constructor created the instance. The video path returns a PlayerView wired to the given
 * ExoPlayer, with a download button overlaid on it. The list path registers one keyed item per
 * message on a LazyListScope and returns Unit. Both paths share the same untyped fields, so the
 * casts in invoke only hold for the matching constructor.
 */
package app.ui.components

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.common.ItemKeyFactory
import app.message.ui.ItemMapperFunction
import app.message.ui.MessageItemContent
import app.message.ui.NullKeyFunction
import app.message.ui.NullKeyMapperFunction
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel

/**
 * Shared body of two lambdas: mode 0 builds the video player view with its download button,
 * mode 1 fills the message list.
 */
class MessageVideoContent : (Any?) -> Any? {
    /**
     * 0 selects the player-view path. invoke treats every other value as the list path.
     */
    val mode: Int
    /**
     * Holds the url in mode 0 and the message list in mode 1. extra, owner and state likewise hold
     * mode-specific values that invoke casts back.
     */
    val data: Any?
    val extra: Any?
    val owner: Any?
    val flag: Boolean
    val state: State<*>

    constructor(
        url: String,
        pendingDownloadIds: MutableSet<Long>,
        player: ExoPlayer,
        flag: Boolean,
        controllerState: MutableState<*>
    ) {
        mode = 0
        data = url
        extra = pendingDownloadIds
        owner = player
        this.flag = flag
        state = controllerState
    }

    constructor(
        list: List<*>,
        flag: Boolean,
        onAction: Function3<*, *, *, *>,
        viewModel: MessageViewModel,
        state: State<*>
    ) {
        mode = 1
        data = list
        this.flag = flag
        extra = onAction
        owner = viewModel
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (mode) {
            0 -> {
                // In mode 0 the argument must be a Context. Sizes are scaled to pixels by the
                // screen density; for example, at density 2.0 the button is 96 px square, with 16
                // px margins and 24 px padding.
                val context = p as Context
                val density = context.resources.displayMetrics.density
                val buttonSize = (48 * density).toInt()
                val margin = (8 * density).toInt()
                val padding = (12 * density).toInt()
                val imageButton = ImageButton(context)
                imageButton.setImageResource(R.drawable.ic_download_white)
                imageButton.setBackgroundColor(0)
                imageButton.setPadding(padding, padding, padding, padding)
                // The button starts hidden. DownloadButtonVisibilityListener gets it along with
                // flag and the controller state, and it is called whenever the player's controls
                // are shown or hidden.
                imageButton.setVisibility(8)
                imageButton.setOnClickListener(
                    VideoDownloadClickListener(context, data as String, extra as MutableSet<Long>)
                )
                val playerView = PlayerView(context)
                playerView.setPlayer(owner as ExoPlayer)
                playerView.setUseController(true)
                playerView.setResizeMode(0)
                playerView.setShowFastForwardButton(false)
                playerView.setShowRewindButton(false)
                playerView.setShowPreviousButton(false)
                playerView.setShowNextButton(false)
                playerView.post(androidx.media3.ui.d_2(playerView, 1))
                playerView.setControllerVisibilityListener(
                    DownloadButtonVisibilityListener(flag, imageButton, state as MutableState<*>)
                )
                // Bottom | end corner of the player
                val layoutParams = FrameLayout.LayoutParams(buttonSize, buttonSize, 8388693)
                layoutParams.bottomMargin = margin
                layoutParams.rightMargin = margin
                // The button is added as a child of the PlayerView itself, so it is laid out over
                // the video using the frame layout parameters above.
                playerView.addView(imageButton, layoutParams)
                return playerView
            }
            else -> {
                // In list mode the argument must be a LazyListScope. Keys come from ItemKeyFactory
                // through ItemMapperFunction, content types come from NullKeyMapperFunction, and
                // MessageItemContent draws each row.
                val scope = p as LazyListScope
                val keyFactory = ItemKeyFactory(13)
                val list = data as List<*>
                val size = list.size
                val keyMapper = ItemMapperFunction(keyFactory, list)
                val contentTypeMapper = NullKeyMapperFunction(NullKeyFunction.INSTANCE, list)
                val viewModel = owner as MessageViewModel
                scope.items(
                    size,
                    keyMapper,
                    contentTypeMapper,
                    composableLambdaInstance(
                        -632812321,
                        true,
                        MessageItemContent(list, flag, extra as Function3<*, *, *, *>, viewModel, state)
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                return Unit
            }
        }
    }
}
