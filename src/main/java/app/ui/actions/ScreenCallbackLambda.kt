/*
 * Picks one of three behaviours by `action`, casting `callback` and `state` to that branch's
 * types; the same two fields hold different kinds of object in each branch.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.ixvera.globalchat.core.ui.components.DismissOnEndListener
import com.ixvera.globalchat.core.ui.components.PlayerDisposable
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel

/** 回调透传：0 写入文本，为空或不少于 2 个字符时转交回调；1 关闭青少年模式并复位状态；2 注册播放器监听器并返回释放对象。 */
class ScreenCallbackLambda(val action: Int, val callback: Any?, val state: Any?) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (action) {
        0 -> {
            val text = input as String
            (state as MutableState<String>).value = text
            // "" and "ab" are forwarded, but a single character such as "a" is only stored.
            if (text.isEmpty() || text.length >= 2) (callback as (String) -> Unit).invoke(text)
            // Unit is returned whether or not the callback ran.
            Unit
        }

        1 -> {
            (callback as TeenModeViewModel).closeTeenMode(input as String)
            (state as MutableState<Boolean>).value = false
        }

        else -> (callback as ExoPlayer).let { player ->
            val listener = DismissOnEndListener(state as () -> Unit)
            // The listener is built around the `state` callback and attached before the holder is
            // made.
            player.addListener(listener)
            // Keeps the player together with the exact listener instance added to it.
            PlayerDisposable(player, listener)
        }
    }
}
