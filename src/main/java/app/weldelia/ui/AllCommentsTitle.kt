/*
 * Renders the bold "all comments" heading above a post's comment list as a lazy-list item, with
 * its text looked up in the user's current language.
 */
package app.weldelia.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailUiState

private class AllCommentsTitle(
    private val context: Context,
    private val uiState: State<WeldeLiaDetailUiState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading uiState.value here subscribes this composable to the state, so the heading
        // recomposes with new text whenever currentLanguage changes.
        Text(
            text = StringResources.getString(context, R.string.voice_post_all_comments, uiState.value.currentLanguage),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
