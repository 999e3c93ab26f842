/*
 * DefaultNoopAction is a function object whose invoke returns a default value chosen by index.
 */
package app.ui.actions

import app.common.SharedDefaults
import app.ui.browse.HomeTab
import com.ixvera.globalchat.feature.certification.ui.emptyBackAction
import com.ixvera.globalchat.feature.certification.ui.emptyInputAction
import com.ixvera.globalchat.feature.chat.viewmodel.MessageType

/**
 * Indexes 2–5 and 13 return a call result or a constant; every other index, including unlisted
 * ones, returns Unit.
 */
class DefaultNoopAction(@JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> Unit
            1 -> Unit
            2 -> emptyInputAction()
            3 -> emptyBackAction()
            4 -> MessageType.serializer3()
            5 -> SharedDefaults.DEFAULT
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            // Each call creates a new mutable state starting at HomeTab.HOME, so repeated
            // invocations never share state.
            13 -> androidx.compose.runtime.mutableStateOf(HomeTab.HOME)
            14 -> Unit
            15 -> Unit
            16 -> Unit
            17 -> Unit
            else -> Unit
        }
    }
}
