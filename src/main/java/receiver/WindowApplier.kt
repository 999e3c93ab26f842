/*
 * Declares one operation that sets up a given Window in the implementer's own way.
 */
package receiver

import android.view.Window

/**
 * Something that applies its settings to an activity or dialog [Window].
 */
interface WindowApplier {
    fun applyToWindow(window: Window)
}
