/*
 * Wraps content in MaterialTheme, so every composable inside reads its colors from the default
 * lightColorScheme().
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The app's Material 3 theme: the light scheme, over all screens. */
@Composable
fun GlobalChatTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(),
        content = content
    )
}
