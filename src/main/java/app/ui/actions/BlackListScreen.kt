/*
 * Renders BlackListViewModel's state and turns taps into view model calls or the onUserClick
 * callback. The search text lives in this screen, and each change is also sent to search. The list
 * comes back as blackList, along with hasMore and isLoading. Removal takes two steps: the row's
 * button only stores the user in pendingRemoval, and only the dialog's confirm calls
 * removeFromBlacklist.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import app.ui.browse.CommonTopBar
import app.ui.components.EmptyView
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.BlackListUser
import com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel
import localization.StringResources

/**
 * The users I blocked: a search by nickname, and for each one a remove button that asks first.
 * The last row loads the next page while more remain.
 */
@Composable
fun BlackListScreen(
    onBack: () -> Unit = {},
    onUserClick: (String) -> Unit = {},
    viewModel: BlackListViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val language = uiState.currentLanguage
    // Held locally and not read back from the view model, so the field echoes typing at once.
    // Plain remember loses it when the screen is recreated.
    var query by remember { mutableStateOf("") }
    // Non-null while the confirm dialog is open. It also carries the user the dialog names and
    // removes.
    var pendingRemoval by remember { mutableStateOf<BlackListUser?>(null) }

    // Keyed on the message: a toast shows when error changes to a non-null value, and a change to
    // null shows nothing.
    LaunchedEffect(uiState.error) {
        uiState.error?.let { context.showToast(it) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        CommonTopBar(
            title = StringResources.getString(context, R.string.settings_blacklist, language),
            onBack = onBack
        )
        // query is set before search, so the field updates in the same frame whatever the view
        // model does with the text.
        OutlinedTextField(
            value = query,
            onValueChange = {
                query = it
                viewModel.search(it)
            },
            placeholder = { Text(StringResources.getString(context, R.string.blacklist_search_hint, language), color = Color(0xFFC1C1C1), fontSize = 14.sp) },
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp)
        )
        // The empty view waits until loading is over. During the first load the list branch runs
        // with no rows, so the area stays blank.
        if (uiState.blackList.isEmpty() && !uiState.isLoading) {
            EmptyView(
                message = StringResources.getString(context, R.string.blacklist_empty, language),
                modifier = Modifier.fillMaxSize()
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A tap on the row opens the user by userId. The remove button only marks the user
                // for the dialog.
                items(uiState.blackList) { user ->
                    BlackListItem(
                        user = user,
                        removeText = StringResources.getString(context, R.string.blacklist_remove, language),
                        onClick = { onUserClick(user.userId) },
                        onRemove = { pendingRemoval = user }
                    )
                }
                // Lazy lists compose items only near the viewport, so this empty item's effect
                // runs when the user scrolls to the end. Keyed on the list size, it asks once per
                // size while it stays composed. Example: 20 rows, the end is reached, loadMore
                // runs; the list grows to 40 and, if the item is still on screen, the new key asks
                // again.
                if (uiState.hasMore) {
                    item {
                        LaunchedEffect(uiState.blackList.size) { viewModel.loadMore() }
                    }
                }
            }
        }
    }

    // The dialog holds the user from let, so confirm still removes the right user after
    // pendingRemoval is cleared to close the dialog. The nickname is formatted into the confirm
    // text.
    pendingRemoval?.let { user ->
        AlertDialog(
            onDismissRequest = { pendingRemoval = null },
            text = { Text(StringResources.getString(context, R.string.blacklist_remove_confirm, language, user.nickName)) },
            confirmButton = {
                TextButton(onClick = {
                    pendingRemoval = null
                    viewModel.removeFromBlacklist(user.userId)
                }) { Text(StringResources.getString(context, R.string.common_confirm, language)) }
            },
            dismissButton = {
                TextButton(onClick = { pendingRemoval = null }) {
                    Text(StringResources.getString(context, R.string.common_cancel, language))
                }
            }
        )
    }
}

/** A blocked user: avatar, nickname and age, and the remove button. */
@Composable
private fun BlackListItem(
    user: BlackListUser,
    removeText: String,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    // The row and the remove box each have a clickable. A tap on the box is taken by the box and
    // does not also open the user.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = user.avatar,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = user.nickName, color = Color(0xFF333333), fontSize = 16.sp)
            // An age of 0 or below hides the age line.
            if (user.age > 0) {
                Text(text = user.age.toString(), color = Color(0xFF999999), fontSize = 12.sp)
            }
        }
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(Color(0xFFFF9A4D))
                .clickable(onClick = onRemove)
                .padding(horizontal = 14.dp, vertical = 6.dp)
        ) {
            Text(text = removeText, color = Color.White, fontSize = 13.sp)
        }
    }
}
