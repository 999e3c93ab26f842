/*
 * Routes one call to one of nine effects chosen by `action`, casting `target`, `extra` and `input`
 * to whatever that branch needs, so a code paired with the wrong arguments fails with a
 * ClassCastException only when invoked. Branches 3 and 7 register a listener on a host and return
 * an object holding both the host and that exact listener instance, so the caller can later undo
 * the registration it made. The other branches return the result of the call they make, or Unit.
 */
package app.ui.actions

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import app.improve.basicinfo.GridItemContent
import app.improve.basicinfo.IndexLookup
import app.improve.basicinfo.NoOpIndexLookup
import app.message.ui.LifecycleObserverDisposable
import com.ixvera.globalchat.core.ui.components.DownloadCompleteReceiver
import com.ixvera.globalchat.core.ui.components.ReceiverDisposable
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel
import com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel
import kotlinx.serialization.KSerializer
import observers.LifecycleObserverAdapter

/** Compose 副作用/回调透传：0 切换语言 1 认证上传回调 2 回传 owner 3 下载完成广播 4 描述符元素 5 选中回调 6 网格内容 7 生命周期观察 8 移除 Handler 任务。 */
class ComposeEffectLambda(val action: Int, val target: Any?, val extra: Any?) :
    (Any?) -> Any? {
    /**
     * Generic casts such as MutableState<Boolean> or List<String> are checked only against the raw
     * type at runtime, so a wrong element type surfaces later, at the point of use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (action) {
        // The language change runs first, and only then is the boolean state in `extra` cleared.
        0 -> {
            (target as SettingsViewModel).changeLanguage(input as Int)
            (extra as MutableState<Boolean>).value = false
        }

        // The view model is passed explicitly, `extra` must be a no-argument callback, and `input`
        // must be the list of URL strings.
        1 -> CertificationViewModel.submitUploadedUrls(
            target as CertificationViewModel,
            extra as () -> Unit,
            input as List<String>,
        )
        2 -> (target as da.c_2).c((extra as da.c_2.a_2).W)
        3 -> {
            // `extra` must be a Set<Long>, which is handed to the receiver when it is built.
            val receiver = DownloadCompleteReceiver(extra as Set<Long>)
            val filter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
            val context = target as Context
            // From SDK 33 the receiver is registered through the helper call; below that the
            // two-argument registerReceiver is used.
            if (Build.VERSION.SDK_INT >= 33) {
                androidx.compose.material3.internal.h.o(context, receiver, filter)
            } else {
                context.registerReceiver(receiver, filter)
            }
            // Holds the same context and receiver pair that was just registered.
            ReceiverDisposable(
                context = context,
                receiver = receiver,
            )
        }

        // `input` is the builder; the `target` serializer's descriptor is added as "first" before
        // the `extra` descriptor is added as "second".
        4 -> (input as ea.a_2).let { builder ->
            ea.a_2.a(builder, "first", (target as KSerializer<*>).descriptor)
            val second = extra as KSerializer<*>
            ea.a_2.a(builder, "second", second.descriptor)
        }

        // Same shape as branch 0: run the Int callback, then clear the boolean state.
        5 -> {
            (target as (Int) -> Unit).invoke(input as Int)
            (extra as MutableState<Boolean>).value = false
        }

        6 -> {
            val scope = input as LazyGridScope
            // The grid shows whatever the helper returns for `target` and 9, so item count and
            // content follow that result rather than `target` itself.
            val gridItems = z8.z_2.t0(target as List<*>, 9) as List<*>
            // With null key and span, items are keyed by position and use default spans; the
            // IndexLookup supplies the content type for each index.
            scope.items(
                gridItems.size,
                null,
                null,
                IndexLookup(NoOpIndexLookup, gridItems),
                composableLambdaInstance(699646206, true, GridItemContent(gridItems, extra as (Any?) -> Unit))
                    as @Composable LazyGridItemScope.(Int) -> Unit,
            )
        }

        7 -> {
            val observer = LifecycleObserverAdapter(extra as MessageViewModel, 1)
            (target as LifecycleOwner).lifecycle.addObserver(observer)
            // Pairs the lifecycle owner with the exact observer instance that was added to it.
            LifecycleObserverDisposable(owner = target, observer = observer)
        }

        else -> (target as x9.e_2).V.removeCallbacks(extra as x9.d_2)
    }
}
