/*
 * Renders one help entry chosen by id from the help center view model state. The state is
 * collected as Compose state, the matching entry is found in the help list, and the screen lays
 * out a top bar with a back action above a white scrollable card. The card holds the title, an
 * optional time line and the body. The lookup runs on every recomposition, so the entry appears
 * once the list arrives; until then an id-only placeholder is shown. An empty title or empty
 * content is replaced by a localized string resolved with the state's current language.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import localization.StringResources
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.HelpInfo
import com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel

@Composable
fun HelpDetailScreen(
    helpId: String,
    onBack: () -> Unit = {},
    model: HelpCenterViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsState recomposes this screen whenever uiState emits, so the lookup below runs again
    // once the list is loaded.
    val uiState by model.uiState.collectAsState()
    // Unknown ids fall back to an entry with empty title, content and time
    val help: HelpInfo = uiState.helpList.firstOrNull { it.id == helpId } ?: HelpInfo(helpId, "", "", "")
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses the same title fallback as the card heading: an entry with an empty title, such as
        // the placeholder for an unknown id, shows the localized help_detail_title string in both
        // places.
        CommonTopBar(
            if (help.title.isEmpty()) {
                StringResources.getLocalizedString(context, R.string.help_detail_title, uiState.currentLanguage)
            } else {
                help.title
            },
            onBack
        )
        // weight(1f) gives the card all the height left below the top bar in the outer Column.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(10.dp)
                .clip(RoundedCornerShape(10.dp)),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // verticalScroll is applied before padding, so the 16dp padding lies inside the
            // scrolled content and scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = if (help.title.isEmpty()) {
                        StringResources.getLocalizedString(context, R.string.help_detail_title, uiState.currentLanguage)
                    } else {
                        help.title
                    },
                    color = Color(0xFF333333),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(12.dp))
                // The time text and its 16dp spacer appear only when createTime is non-empty, so
                // the placeholder goes straight from title to content.
                if (help.createTime.length > 0) {
                    Text(
                        text = help.createTime,
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // Empty content shows the localized help_detail_empty message instead of leaving
                // the card blank.
                Text(
                    text = if (help.content.isEmpty()) {
                        StringResources.getLocalizedString(context, R.string.help_detail_empty, uiState.currentLanguage)
                    } else {
                        help.content
                    },
                    color = Color(0xFF666666),
                    fontSize = 14.sp,
                    lineHeight = 22.sp
                )
            }
        }
    }
}
