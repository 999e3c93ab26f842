/*
 * Implements the player view's controller visibility callback, writing each change into a Compose
 * state and into the download button's view visibility in one step.
 */
package app.ui.components

import android.view.View
import android.widget.ImageButton
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

/**
 * Follows the player's controls: [controllerState] holds whether they show, and the download
 * [button] shows with them when [showDownload] is set.
 */
class DownloadButtonVisibilityListener(
    private val showDownload: Boolean,
    private val button: ImageButton,
    private val controllerState: MutableState<*>,
) : PlayerView.ControllerVisibilityListener {
    @Suppress("UNCHECKED_CAST")
    override fun onVisibilityChanged(visibility: Int) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
        val visible = visibility == View.VISIBLE
        (controllerState as MutableState<Boolean>).value = visible
        // GONE rather than INVISIBLE, so the hidden button gives up its layout space. With
        // showDownload false the button stays hidden even while the controls show.
        button.visibility = if (showDownload && visible) View.VISIBLE else View.GONE
    }
}
