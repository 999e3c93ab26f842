/*
 * Shows the unmatched-user list held by UnmatchViewModel and sends search and restore taps back to
 * it. Loading starts when the screen enters composition. The search field sends every keystroke to
 * the view model and displays state.searchKeyword. A lifecycle observer toggles a local flag that
 * enables or disables every restore button. The list area picks a spinner, the error, the empty
 * text or the rows, based on the loading flag, the error and whether filteredUsers is empty.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.Visitor
import com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchViewModel
import localization.StringResources

/**
 * The users whose match I undid: searched by nickname on the server, each with a button that
 * restores the match (and takes the user off this list).
 */
@Suppress("DEPRECATION")
@Composable
fun UnmatchScreen(
    popBackNav: () -> Any,
    viewModel: UnmatchViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    val language = state.currentLanguage

    // Keyed on Unit, so the load runs each time the screen enters composition but never on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadUnmatchedUsers() }

    // Restore buttons take clicks only while the page is resumed.
    val visible = remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets its own observer. onDispose removes it, so the
    // lifecycle does not keep the observer and the remembered flag after the screen leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleStateObserver(visible)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        CommonTopBar(title = StringResources.getString(context, R.string.unmatch_title, language), onBack = { popBackNav() })

        // The field is controlled: it shows state.searchKeyword, so typed text appears only once
        // the view model has stored it.
        SearchBar(
            keyword = state.searchKeyword,
            hint = StringResources.getString(context, R.string.unmatch_search_hint, language),
            onKeywordChange = { viewModel.search(it) }
        )

        val error = state.error
        // Order matters: rows already shown win over loading and error. Example: a search that is
        // loading while 3 users are listed keeps the 3 rows. An error with no rows shows the error
        // text, and no error with no rows shows the empty message.
        when {
            state.isLoading && state.filteredUsers.isEmpty() -> LoadingView(Modifier.fillMaxSize())
            error != null && state.filteredUsers.isEmpty() -> CenterText(error)
            state.filteredUsers.isEmpty() -> CenterText(StringResources.getString(context, R.string.unmatch_empty, language))
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(state.filteredUsers) { user ->
                    UnmatchUserCard(
                        user = user,
                        restoreText = StringResources.getString(context, R.string.unmatch_restore, language),
                        enabled = visible.value,
                        onRestore = { viewModel.restoreMatch(user.userId) }
                    )
                }
            }
        }
    }
}

@Composable
private fun CenterText(text: String) {
    // Fills the space left under the search bar and centres one grey line in it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = text, color = Color(0xFF999999), fontSize = 14.sp)
    }
}

@Composable
internal fun SearchBar(keyword: String, hint: String, onKeywordChange: (String) -> Unit) {
    // The hint is drawn in the decoration box before innerTextField, so the caret draws over it
    // and the hint disappears with the first character. clip before background rounds the white
    // area, and the second padding insets the text within it.
    BasicTextField(
        value = keyword,
        onValueChange = onKeywordChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
        cursorBrush = SolidColor(Color(0xFFFFA726)),
        decorationBox = { innerTextField ->
            if (keyword.isEmpty()) Text(hint, color = Color(0xFFCCCCCC), fontSize = 14.sp)
            innerTextField()
        }
    )
}

@Composable
private fun UnmatchUserCard(user: Visitor, restoreText: String, enabled: Boolean, onRestore: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Crop fills the 56dp circle without distorting the avatar.
        AsyncImage(
            model = user.avatar,
            contentDescription = null,
            modifier = Modifier.size(56.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(user.nickName, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // A null age leaves out the line, so only the nickname shows.
            user.age?.let { Text("$it", color = Color(0xFF999999), fontSize = 12.sp) }
        }
        // A disabled clickable keeps the button drawn the same and just ignores taps. clickable
        // sits before padding, so the padded pill is the tap area.
        Text(
            text = restoreText,
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFFFF9A4D))
                .clickable(enabled = enabled) { onRestore() }
                .padding(horizontal = 16.dp, vertical = 6.dp)
        )
    }
}
