/*
 * Single-argument callbacks whose caseIndex chooses an action and whose source holds that action's
 * receiver. The actions go to view models, to a lazy-list builder for gold records, or to app
 * state. In case 1, goldDetailGroupedList turns the grouped records into list items. In case 4, a
 * pending navigation target is set before an AppStateClearer is returned.
 */
package feature.square.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.wallet.ui.GoldSectionItem
import app.ui.components.LoadingView
import chat.ui.AppStateClearer
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.data.model.GoldRecord
import com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel
import com.ixvera.globalchat.feature.wallet.viewmodel.GoldDetailUiState

/**
 * Each case casts source to its own type, so caseIndex and source must match or invocation throws
 * ClassCastException.
 */
class PrefMapperOne(
    val source: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (source as VoiceRecordViewModel).removeImage((p1 as Int))
        // 按创建时间中空格前的日期部分分组
        1 -> (p1 as LazyListScope).goldDetailGroupedList(
            listState = source as State<GoldDetailUiState>,
            grouped = (source as State<GoldDetailUiState>).value.records
                .groupBy { it.createTime.substringBefore(" ") },
        )
        2 -> (source as ChangePhoneViewModel).onPhoneChange((p1 as String))
        3 -> (source as BindPhoneViewModel).updateAreaCode((p1 as String))
        // p1 is ignored here and in the last case. A null manager skips the navigation write but
        // is still passed to AppStateClearer.
        4 -> (source as AppStateManager?).let { manager ->
            manager?.let { it.pendingNavigation.value = "ChatScreen" }
            AppStateClearer(manager)
        }
        else -> (source as FilterViewModel).toggleOnlineOnly()
    }
}

/**
 * 金币明细按日期分组逐组列出；正在加载更多时在末尾追加加载项。
 */
private fun LazyListScope.goldDetailGroupedList(
    listState: androidx.compose.runtime.State<GoldDetailUiState>,
    grouped: Map<String, List<GoldRecord>>,
) {
    // groupBy keeps the order in which keys first appear, so records dated A, B, A give group A
    // with two records, then group B.
    grouped.forEach { (date, list) ->
        item {
            GoldSectionItem(date, list)
        }
    }

    // The value is read while the items are built, so the loading row reflects the state at that
    // moment.
    if (listState.value.isLoadingMore) {
        item {
            LoadingView(modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}
