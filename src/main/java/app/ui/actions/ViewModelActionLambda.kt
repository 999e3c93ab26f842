/*
 * A no-argument action whose `action` code picks one call on `target`, cast per branch. Most
 * branches return the result of a view model call or of navigation. The default branch instead
 * returns a nullable index.
 */
package app.ui.actions

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel
import com.ixvera.globalchat.navigation.AppRoutes

/** 无参动作：0 清更新信息 1 关闭翻译弹窗 2 重置密码 3 登录 4 广场关菜单 5 导航；default 为可见项的 index。 */
class ViewModelActionLambda(val target: Any?, val action: Int) : () -> Any? {
    /**
     * Returns the index of the item the helper picks from the visible items, or null when the
     * helper yields null, for example when no items are visible.
     */
    override fun invoke(): Any? = when (action) {
        0 -> (target as SettingsViewModel).clearUpdateInfo()
        1 -> (target as CommentListViewModel).dismissTranslationDialog()
        2 -> (target as ForgotPasswordViewModel).resetPassword()
        3 -> (target as LoginViewModel).login()
        4 -> (target as VoiceSquareViewModel).hidePostMenu()
        // Always goes to the same fixed route entry.
        5 -> (target as NavController).navigate(AppRoutes.routeGroup0.entry)
        else -> (z8.z_2.h0((target as LazyListState).layoutInfo.visibleItemsInfo) as LazyListItemInfo?)?.index
    }
}
