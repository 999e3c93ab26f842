/*
 * Compose effect result whose dispose call performs no cleanup.
 */
package app.ui.components

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
