/*
 * Mirrors the player controller's visibility into a Compose state and, when showControls is true,
 * onto an extra ImageButton.
 */
package app.ui.components;

import android.widget.ImageButton;

import androidx.compose.runtime.MutableState;
import androidx.media3.ui.PlayerView;

public final class PlayerVisibilityListener implements PlayerView.ControllerVisibilityListener {

    public final boolean showControls;
    public final ImageButton controlView;
    public final MutableState visibleState;

    public PlayerVisibilityListener(
            boolean showControls,
            ImageButton controlView,
            MutableState visibleState) {
        this.showControls = showControls;
        this.controlView = controlView;
        this.visibleState = visibleState;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        if (showControls) {
            this.controlView.setVisibility(visibility);
        }
        // The state is written whatever showControls is, and becomes true only for View.VISIBLE
        // (0); INVISIBLE or GONE give false.
        visibleState.setValue(visibility == 0);
    }
}
