/*
 * Bundles many zero-argument UI actions into one callable type. Each instance holds a target and
 * an integer kind, and invoke() switches on the kind to cast the target and act on it. Kinds 0 to
 * 9 are matched exactly, and any other value falls to the ImproveVoiceViewModel branch. Most
 * branches call a view-model method for its side effect and return Unit. Kinds 1 to 4 return a
 * value instead: the File, a NotificationManager, a pair read from list state, or a KType
 * classifier. The target must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.callbacks

import android.app.NotificationManager

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

import app.ui.actions.NavigationLambda

import com.ixvera.globalchat.core.notification.MessageNotificationHelper
import com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel
import com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel
import com.ixvera.globalchat.navigation.AppRoutes

import java.io.File

import kotlin.reflect.KType

/** Argument-less UI action; [kind] selects the action performed on [target]. */
class ActionDispatcher(val target: Any, val kind: Int) : () -> Any? {

    /**
     * The result is Any?, so values from kinds 1 to 4 reach the caller untyped, and every other
     * kind returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ReportViewModel).submitReport()
            Unit
        }
        // The cache directory supplier of an image source: the File itself.
        1 -> target as File
        // The literal name "notification" is the value of Context.NOTIFICATION_SERVICE, and the
        // lookup goes through the helper's context.
        2 -> (target as MessageNotificationHelper).context.getSystemService("notification") as NotificationManager
        3 -> {
            // First visible item index (null when nothing is visible) and total item count
            val layoutInfo = (target as LazyListState).layoutInfo
            val firstVisible = layoutInfo.visibleItemsInfo.firstOrNull()
            val totalItemsCount = layoutInfo.totalItemsCount
            // For example, with items 3 to 7 of 50 on screen the pair is (3, 50); when no item is
            // visible the first element is null.
            Pair(firstVisible?.index, totalItemsCount)
        }
        // The target is a list whose first element is a KType. An empty list throws
        // IndexOutOfBoundsException, and the returned classifier may be null.
        4 -> ((target as List<*>)[0] as KType).classifier
        5 -> {
            (target as VerifyCurrentPhoneViewModel).sendVerificationCode()
            Unit
        }
        6 -> {
            (target as LoginViewModel).sendVerificationCode()
            Unit
        }
        7 -> {
            (target as NavController).navigate(AppRoutes.Transactions.route, NavigationLambda(10) as NavOptionsBuilder.() -> Unit)
            Unit
        }
        8 -> {
            (target as ChatViewModel).clearMessageLimitWarning()
            Unit
        }
        9 -> {
            (target as NewHomeViewModel).loadMore()
            Unit
        }
        else -> {
            (target as ImproveVoiceViewModel).deleteRecording()
            Unit
        }
    }
}
