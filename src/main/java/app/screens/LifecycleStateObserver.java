/*
 * Mirrors a lifecycle owner's resumed state into a Compose MutableState: a resume event stores
 * true, a pause event stores false, and every other event leaves the value as it was.
 */
package app.screens;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final MutableState visible;

    public LifecycleStateObserver(MutableState state) {
        this.visible = state;
    }

    @Override
    public void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        // Matching on ordinal depends on the declaration order of Lifecycle.Event, where ON_RESUME
        // is 2 and ON_PAUSE is 3.
        switch (event.ordinal()) {
        case 2:
            // ON_RESUME
            this.visible.setValue(true);
            return;
        case 3:
            // ON_PAUSE
            this.visible.setValue(false);
            return;
        default:
        }
    }
}
