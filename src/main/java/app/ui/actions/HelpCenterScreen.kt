package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import app.ui.browse.CommonTopBar
import app.ui.components.EmptyView
import app.ui.components.LoadingView
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.HelpInfo
import com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel
import localization.StringResources

/**
 * The help articles the server holds, by title; a tap opens one. The top bar's feedback button
 * opens the feedback form. The last row loads the next page while more remain.
 */
@Composable
fun HelpCenterScreen(
    onBack: () -> Unit = {},
    onNavigateToDetail: (String) -> Unit = {},
    onFeedback: () -> Unit = {},
    viewModel: HelpCenterViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val language = uiState.currentLanguage

    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            context.showToast(it)
            viewModel.clearErrorMessage()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        CommonTopBar(
            title = StringResources.getString(context, R.string.help_center_title, language),
            onBack = onBack,
            end = {
                Text(
                    text = StringResources.getString(context, R.string.feedback_title, language),
                    color = Color(0xFF666666),
                    fontSize = 14.sp,
                    modifier = Modifier.clickable(onClick = onFeedback)
                )
            }
        )
        when {
            uiState.isLoading && uiState.helpList.isEmpty() -> LoadingView(modifier = Modifier.fillMaxSize())
            uiState.helpList.isEmpty() -> EmptyView(
                message = StringResources.getString(context, R.string.help_center_empty, language),
                modifier = Modifier.fillMaxSize()
            )
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(uiState.helpList) { help ->
                    HelpItem(help = help, onClick = { onNavigateToDetail(help.id) })
                }
                if (uiState.hasMore) {
                    item {
                        LaunchedEffect(uiState.helpList.size) { viewModel.loadMoreHelpList() }
                        HelpCenterComposables.helpCenterLoadingItem(this)
                    }
                }
            }
        }
    }
}

/** One article's title with an arrow. */
@Composable
internal fun HelpItem(help: HelpInfo, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = help.title, color = Color(0xFF333333), fontSize = 15.sp, modifier = Modifier.weight(1f))
        Text(text = "›", color = Color(0xFF999999), fontSize = 18.sp)
    }
}
