/*
 * Shows the gold records by feeding GoldDetailViewModel's uiState into RecordListScreen.
 * RecordListScreen is a generic paged list that takes the records, loading flags, error text and
 * callbacks, and draws each record through an item slot given by the caller. It owns only the
 * scroll state: it derives nearEnd from it, calls onLoadMore near the end, and clears a toasted
 * error through onErrorShown. GoldRecordItem maps a GoldRecord onto RecordRow, the shared row
 * layout.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import app.ui.browse.CommonTopBar
import app.ui.components.EmptyView
import app.ui.components.LoadingView
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.GoldRecord
import com.ixvera.globalchat.feature.wallet.viewmodel.GoldDetailViewModel
import localization.StringResources

/**
 * 金币明细: the gold records, newest first as the server sends them, one page at a time; the next
 * page loads when the list is scrolled near its end.
 */
@Composable
fun GoldDetailScreen(
    viewModel: GoldDetailViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    val state by viewModel.uiState.collectAsState()
    // The trailing lambda is the item slot: each record in the list is drawn by GoldRecordItem.
    RecordListScreen(
        titleRes = R.string.gold_detail_title,
        language = state.currentLanguage,
        records = state.records,
        isLoading = state.isLoading,
        isLoadingMore = state.isLoadingMore,
        errorMessage = state.errorMessage,
        onErrorShown = viewModel::clearError,
        onLoadMore = viewModel::loadMore,
        loadingItem = GoldDetailScreenSingletons.lambda1,
        onBack = onBack,
    ) { record -> GoldRecordItem(record) }
}

/**
 * A paged list of wallet records (gold or points) under its top bar: loading, empty or the list,
 * with the next page asked for when the list is scrolled near its end; an error is toasted once.
 */
@Composable
internal fun <T> RecordListScreen(
    titleRes: Int,
    language: Int,
    records: List<T>,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    errorMessage: String?,
    onErrorShown: () -> Unit,
    onLoadMore: () -> Unit,
    loadingItem: @Composable LazyItemScope.() -> Unit,
    onBack: () -> Unit,
    item: @Composable (T) -> Unit,
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // True once the last visible row is within three rows of the end of the list.
    val nearEnd by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 3
        }
    }

    // The effect is keyed on the message, so the toast shows once per message. Clearing it through
    // onErrorShown lets the same text toast again the next time it arrives.
    LaunchedEffect(errorMessage) {
        errorMessage?.let {
            context.showToast(it)
            onErrorShown()
        }
    }
    // Re-keying on records.size lets a page that lands while still near the end ask for the next
    // one. With 20 records and row 17 as the last visible one, 17 >= 20 - 3 triggers a load. When
    // 20 more arrive, 17 >= 37 fails, so nothing more is asked until the list is scrolled. An
    // empty list never asks, although nearEnd is true when nothing is laid out.
    LaunchedEffect(nearEnd, records.size) {
        if (nearEnd && records.isNotEmpty()) onLoadMore()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
            .statusBarsPadding()
    ) {
        CommonTopBar(
            title = StringResources.getString(context, titleRes, language),
            onBack = onBack,
            backgroundColor = Color(0xFFF5F5F5)
        )
        when {
            // A first load with no records yet shows the spinner. A reload that already has
            // records keeps the list.
            isLoading && records.isEmpty() -> LoadingView(modifier = Modifier.fillMaxSize())
            // An empty result after loading shows the no-records view, including after an error
            // whose message was already toasted.
            records.isEmpty() -> EmptyView(
                message = StringResources.getString(context, R.string.wallet_no_records, language),
                modifier = Modifier.fillMaxSize()
            )
            else -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                items(records) { record -> item(record) }
                // The loading row is an extra item, so while it shows it also counts in
                // totalItemsCount for nearEnd.
                if (isLoadingMore) {
                    item(content = loadingItem)
                }
            }
        }
    }
}

/**
 * The record's own displayText is passed, so the sign and format of the amount come from
 * GoldRecord, not from this screen.
 */
@Composable
internal fun GoldRecordItem(record: GoldRecord) =
    RecordRow(record.title, record.createTime, record.displayText, record.isIncome)

/** One record: its title and time on the left, the signed amount on the right. */
@Composable
internal fun RecordRow(title: String, createTime: String, displayText: String, isIncome: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title and time take the space left after the amount, which keeps its
        // natural width at the right.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontSize = 15.sp, color = Color(0xFF333333))
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = createTime, fontSize = 12.sp, color = Color(0xFF999999))
        }
        // isIncome only picks the colour; the amount text itself is displayText unchanged.
        Text(
            text = displayText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = if (isIncome) Color(0xFFFF9A4D) else Color(0xFF333333)
        )
    }
}
