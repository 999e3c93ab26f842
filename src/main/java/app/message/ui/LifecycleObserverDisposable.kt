/*
 * Detaches the given observer from the owner's lifecycle when the effect is disposed, so the
 * observer stops receiving lifecycle events.
 */
package app.message.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.LifecycleObserver

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
