/*
 * Shows the user's past feedback as a scrolling list with paging and pull-to-refresh, fed by
 * FeedbackRecordViewModel through its uiState flow. FeedbackRecordScreen collects that state,
 * shows each error message once as a toast, and asks the view model for the next page when the
 * user scrolls near the end. It picks a loading, empty or list layout from the state. Each row is
 * drawn by FeedbackRecordItem, which passes image taps back up as a URL list and index. The screen
 * stores these in local state, and a non-null URL list opens ImagePreviewDialog until it is
 * dismissed.
 */
package app.ui.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.ui.components.ImagePreviewDialog
import com.ixvera.globalchat.data.model.FeedbackRecord
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordViewModel
import localization.getLocalizedString
import app.common.showToast
import app.ui.browse.CommonTopBar
import app.ui.components.EmptyView
import app.ui.components.LoadingView
import app.ui.components.PullRefreshContainer

/**
 * Screen entry point. The view model comes from Hilt by default, and onBack does nothing unless
 * the caller passes a handler.
 */
@Composable
fun FeedbackRecordScreen(
    onBack: () -> Unit = {},
    model: FeedbackRecordViewModel = hiltViewModel(),
) {
    // uiState is a delegated State, so every read, including those inside the effects below,
    // returns the latest value rather than the one captured when the effect started.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    val listState = rememberLazyListState()

    // 图片预览对话框状态
    var imageUrls by remember { mutableStateOf<List<String>?>(null) } // 如果 null，对话框关闭
    // Only used while imageUrls is non-null; it is always set together with imageUrls in the row
    // click handler.
    var imageIndex by remember { mutableIntStateOf(0) }

    // Keyed on the message, so a new non-null message shows one toast. Clearing it resets the key
    // to null, which lets the same text fire again later. When the effect reruns with null, the
    // let block does nothing.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            context.showToast(it)
            model.clearErrorMessage()
        }
    }

    // 监听滚动，滚动到底部时触发分页
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index differs from the previous emission.
        // An empty viewport gives null and is ignored.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleItemIndex ->
                // 当滚动到倒数第 3 项时加载更多
                if (lastVisibleItemIndex != null) {
                    // With 20 records, index 17 or higher counts as near the end (17 >= 20 - 3).
                    // hasMore stops requests after the last page, and isLoadingMore blocks repeat
                    // requests while a page is still in flight.
                    if (lastVisibleItemIndex >= uiState.records.size - 3 && uiState.hasMore && !uiState.isLoadingMore) {
                        model.loadMoreFeedbackRecords()
                    }
                }
            }
    }

    // A Box is the root so the preview dialog, drawn after the Column, can sit above the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            CommonTopBar(
                title = context.getLocalizedString(R.string.settings_feedback_history, uiState.currentLanguage),
                onBack = onBack,
            )

            // Branch order matters. The full-screen spinner shows only when there are no records
            // yet, so a refresh or load-more with records on screen keeps the list visible. An
            // empty list that is not loading falls through to the empty view.
            when {
                uiState.isLoading && uiState.records.isEmpty() -> {
                    LoadingView(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.5f)),
                    )
                }
                uiState.records.isEmpty() -> {
                    EmptyView(
                        message = context.getLocalizedString(R.string.feedback_record_empty, uiState.currentLanguage),
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                else -> {
                    // Pull-to-refresh wraps only the non-empty list. The empty and loading layouts
                    // have no refresh gesture.
                    PullRefreshContainer(
                        refreshing = uiState.isRefreshing,
                        onRefresh = { model.refreshFeedbackRecords() },
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // With a null key, items are identified by position, so prepending or
                            // reordering records reuses rows by index.
                            items(
                                count = uiState.records.size,
                                key = null,
                            ) { index ->
                                val record = uiState.records[index]
                                // The user language and avatar are screen-wide values passed to
                                // every row. A tap stores the row's whole URL list and the tapped
                                // index, and the non-null list opens the preview dialog.
                                FeedbackRecordItem(
                                    record = record,
                                    userLanguage = uiState.currentLanguage,
                                    userAvatar = uiState.userAvatar, // 传入头像
                                    onImageClick = { urls, clickedIndex ->
                                        imageUrls = urls
                                        imageIndex = clickedIndex
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }

        // 图片预览对话框
        imageUrls?.let { urls ->
            ImagePreviewDialog(
                images = urls,
                initialIndex = imageIndex,
                onDismiss = { imageUrls = null },
            )
        }
    }
}

/**
 * Draws one record as a bubble: the avatar on the left, then a column with shortened text, an
 * image card, the localized type label and the creation time.
 */
@Composable
private fun FeedbackRecordItem(
    record: FeedbackRecord,
    userLanguage: Int,
    userAvatar: String?,
    onImageClick: (List<String>, Int) -> Unit,
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // 头像：有地址时加载网络图片，否则显示默认头像
        if (!userAvatar.isNullOrEmpty()) {
            // Placeholder and error both use the default avatar, so a slow or failed load looks
            // the same as having no avatar.
            AsyncImage(
                model = userAvatar,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.mipmap.ava_default),
                error = painterResource(R.mipmap.ava_default),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Used when the avatar is null or an empty string.
            Image(
                painter = painterResource(R.mipmap.ava_default),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives this column all the width left after the 40dp avatar and 12dp spacer.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // 内容超过 10 个字符时截断
            val content = if (record.content.length > 10) record.content.take(10) + "..." else record.content
            // Content longer than 10 characters is cut. For example, "abcdefghijkl" (12 chars)
            // becomes "abcdefghij...", while exactly 10 chars stay unchanged. take counts UTF-16
            // chars, so a surrogate pair can be split at the boundary.
            Text(
                text = content,
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color(0xFF333333),
                fontSize = 14.sp,
            )

            // A white rounded card holds the images. When imgUrl is empty the card still draws,
            // with padding and no content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFFFFFFF))
                    .padding(12.dp),
            ) {
                // The raw field is a comma-separated string. Only a completely empty string skips
                // the image layout.
                if (record.imgUrl.isNotEmpty()) {
                    // For example, "a.jpg, ,b.jpg" becomes ["a.jpg", "b.jpg"]. If every entry is
                    // blank the list is empty, so the grid branch runs and draws no cells.
                    val imageUrls = record.imgUrl.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                    // A single image is shown fitted inside a full-width, 200dp-tall area instead
                    // of a grid cell.
                    if (imageUrls.size == 1) {
                        AsyncImage(
                            model = imageUrls[0],
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .clickable { onImageClick(imageUrls, 0) },
                            contentScale = ContentScale.Fit,
                        )
                    } else {
                        // 多图：每行 3 张，最多两行
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // The first grid row covers indices 0 to 2. Missing slots here add no
                            // spacer, so with two images the two weighted cells split the full
                            // width and become larger squares than in a three-column row.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                // Each cell's click passes its own index together with the full
                                // list, so the preview can page through every image.
                                for (i in 0 until 3) {
                                    if (i < imageUrls.size) {
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .aspectRatio(1f)
                                                .clip(RoundedCornerShape(4.dp))
                                                .clickable { onImageClick(imageUrls, i) },
                                        ) {
                                            AsyncImage(
                                                model = imageUrls[i],
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .fillMaxSize()
                                                    .clip(RoundedCornerShape(4.dp)),
                                                contentScale = ContentScale.Crop,
                                            )
                                        }
                                    }
                                }
                            }
                            // A second row appears only for more than three images and covers
                            // indices 3 to 5. With 8 images, cells show indices 0 to 5, but the
                            // preview still receives all 8 URLs.
                            if (imageUrls.size > 3) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                ) {
                                    for (i in 0 until 3) {
                                        // Offsets the loop by one full row, so i = 0..2 maps to
                                        // indices 3..5.
                                        val index = i + 3
                                        if (index < imageUrls.size) {
                                            Box(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .aspectRatio(1f)
                                                    .clip(RoundedCornerShape(4.dp))
                                                    .clickable { onImageClick(imageUrls, index) },
                                            ) {
                                                AsyncImage(
                                                    model = imageUrls[index],
                                                    contentDescription = null,
                                                    modifier = Modifier
                                                        .fillMaxSize()
                                                        .clip(RoundedCornerShape(4.dp)),
                                                    contentScale = ContentScale.Crop,
                                                )
                                            }
                                        } else {
                                            // Weighted spacers keep this row's cells the same
                                            // width as the first row's. With 4 images, one image
                                            // cell is followed by two empty slots.
                                            Spacer(modifier = Modifier.weight(1f))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The label is localized with the language passed down from the screen, and the
            // category name is appended as given.
            Text(
                text = "${context.getLocalizedString(R.string.feedback_record_type, userLanguage)}: ${record.feedbackTypeCategoryName}",
                color = Color(0xFF999999),
                fontSize = 12.sp,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // createTime is shown exactly as stored on the record, with no date formatting here.
            Text(
                text = "${context.getLocalizedString(R.string.feedback_record_time, userLanguage)}: ${record.createTime}",
                color = Color(0xFF999999),
                fontSize = 12.sp,
            )
        }
    }
}
