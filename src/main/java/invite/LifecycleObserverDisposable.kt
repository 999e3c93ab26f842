/*
 * Serves as a DisposableEffect result that detaches the given observer from the owner's lifecycle
 * when the effect is disposed.
 */
package invite

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.visitor.ui.LifecycleStateObserver

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleStateObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
