/*
 * Shows a message's translated text as 14sp dark grey text with 10dp horizontal and 6dp vertical
 * padding.
 */
package chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem

private class TranslatedTextContent(private val item: ChatMessageItem) {
    @Composable
 fun invoke(composer: Composer, index: Int) {
        // A null translation shows an empty string instead of removing the Text, so the padding
        // still takes space.
        Text(
            text = item.translatedText.orEmpty(),
            modifier = Modifier.padding(
                horizontal = 10.dp, vertical = 6.dp
            ),
            color = Color(0xFF333333),
            fontSize = 14.sp
        )
    }
}
