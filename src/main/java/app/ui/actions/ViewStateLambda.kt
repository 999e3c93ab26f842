/*
 * Routes a one-argument callback chosen by kind, carrying an owner and a piece of state. Kinds 0
 * and 1 pass the argument to a view model, then set a Boolean state to false. Kind 2 turns a
 * measured pixel height into Dp state. Every other kind registers a lifecycle observer on the
 * owner and returns a disposable built from that owner and observer.
 */
package app.ui.actions

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import app.visitor.ui.LifecycleStateObserver
import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel
import invite.LifecycleObserverDisposable

class ViewStateLambda(val kind: Int, val owner: Any, val state: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
    0 -> { val p0 = p1 as String
    (owner as TeenModeViewModel).openTeenMode(p0)
    (state as MutableState<Boolean>).value = false; Unit
    }
            1 -> { val p0 = p1 as Int
    (owner as RegisterViewModel).setLanguage(p0)
    (state as MutableState<Boolean>).value = false; Unit
    }
            // The owner acts as the Density, so the conversion scales by screen density: 300 px at
            // density 2.0 gives 150 dp.
            2 -> { val p0 = p1 as IntSize
    (state as MutableState<Dp>).value = with(owner as Density) { p0.height.toDp() }; Unit
    }
            else -> { p1 as DisposableEffectScope
    // Here the view model comes from the state parameter, while the owner parameter supplies the
    // lifecycle.
    val p0 = LifecycleStateObserver(state as MineViewModel, 1)
    val p1 = owner as LifecycleOwner
    p1.lifecycle.addObserver(p0)
    // This object is the DisposableEffect result, built from the same owner and observer that were
    // just registered.
    LifecycleObserverDisposable(p1, p0) }
        }
    }
}
