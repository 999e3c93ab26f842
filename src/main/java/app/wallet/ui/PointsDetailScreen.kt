/*
 * Renders the points history by feeding the view model's state and its clearError and loadMore
 * callbacks into the shared RecordListScreen, with a row builder that maps each PointsRecord to a
 * RecordRow.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.PointsRecord
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsDetailViewModel

/**
 * 积分明细: the points records, newest first as the server sends them, one page at a time; the next
 * page loads when the list is scrolled near its end.
 */
@Composable
fun PointsDetailScreen(
    viewModel: PointsDetailViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    // Every uiState emission recomposes the screen with fresh records and loading flags.
    val state by viewModel.uiState.collectAsState()
    // Each row shows the record's title, creation time and displayText, styled by isIncome.
    RecordListScreen(
        titleRes = R.string.points_detail,
        language = state.currentLanguage,
        records = state.records,
        isLoading = state.isLoading,
        isLoadingMore = state.isLoadingMore,
        errorMessage = state.errorMessage,
        onErrorShown = viewModel::clearError,
        onLoadMore = viewModel::loadMore,
        loadingItem = PointsDetailComposables.loadingItemLambda,
        onBack = onBack,
    ) { record: PointsRecord -> RecordRow(record.title, record.createTime, record.displayText, record.isIncome) }
}
