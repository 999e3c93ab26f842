/*
 * Wraps a captured object and an integer selector into a zero-argument function, and each call
 * casts the object to the type that selector expects and runs one action on it. Selectors 0 and 2
 * return a value. The other branches act on a view model, the saved state of a back-stack entry, a
 * nav controller or a permission launcher, and return Unit. Any selector outside 0 to 8 falls to
 * the invite-dialog branch.
 */
package app.ui.actions

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ixvera.globalchat.feature.auth.viewmodel.LoginType
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel
import com.ixvera.globalchat.navigation.AppRoutes
import kotlin.reflect.KType

// No-argument callback; [kind] selects which action runs on [target].
class ActionCallback(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Returns null when nothing is laid out yet, because lastOrNull gives null for an
                // empty visible list and the safe call then skips index.
                val info: LazyListItemInfo? = (target as LazyListState).layoutInfo.visibleItemsInfo.lastOrNull()
                info?.index
            }
            1 -> {
                (target as VoiceRecordViewModel).playRecording()
                Unit
            }
            // Only element 0 is read, so an empty list throws IndexOutOfBoundsException.
            2 -> ((target as ArrayList<*>)[0] as KType).classifier
            // The nullable cast lets a null target through: the refresh is then skipped and Unit
            // is still returned.
            3 -> {
                (target as PointsViewModel?)?.refreshPointsData()
                Unit
            }
            // Sets the entry's needRefresh key to false in its saved state.
            4 -> {
                (((target as NavBackStackEntry).savedStateHandle).set("needRefresh", false))
                Unit
            }
            5 -> {
                val type = LoginType.PHONE
                (target as LoginViewModel).switchLoginType(type)
                Unit
            }
            6 -> {
                (target as HomeTabViewModel).sendRecording()
                Unit
            }
            7 -> {
                val route = AppRoutes.ContactUs.route
                (target as NavController).navigate(route)
                Unit
            }
            8 -> {
                (target as androidx.activity.result.ActivityResultLauncher<String>).launch("android.permission.RECORD_AUDIO")
                Unit
            }
            else -> {
                (target as MineViewModel).showInviteDialog()
                Unit
            }
        }
    }
}
