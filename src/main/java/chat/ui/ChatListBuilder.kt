/*
 * Fills a lazy list with one item per chat message from the current ChatUiState. It reads
 * uiState.value once per invocation, so the count, the key and content-type lookups and the row
 * content all work on the same messages list. ChatListItemContent renders each row. It receives
 * the view model, the audio player, the action callback and the shared editing, preview, gift,
 * media and camera states.
 */
package chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixvera.globalchat.core.audio.AudioPlayer
import com.ixvera.globalchat.feature.certification.ui.NavigationLambdas
import com.ixvera.globalchat.feature.chat.viewmodel.ChatUiState
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel

/** 列表 LazyListScope 构建。 */
class ChatListBuilder(
    val uiState: State<ChatUiState>,
    val viewModel: ChatViewModel,
    val player: AudioPlayer,
    val onAction: Function1<*, *>,
    val editingState: MutableState<*>,
    val previewState: MutableState<*>,
    val giftState: MutableState<*>,
    val mediaState: MutableState<*>,
    val cameraState: MutableState<*>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val state = uiState.value
        scope.items(
            count = state.messages.size,
            key = ChatListKey(NavigationLambdas(14), state.messages),
            contentType = ChatListContentType(ChatListContentTypeSource, state.messages),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                ChatListItemContent(
                    messages = state.messages,
                    viewModel = viewModel,
                    player = player,
                    onAction = onAction,
                    uiState = uiState,
                    editingState = editingState,
                    previewState = previewState,
                    giftState = giftState,
                    mediaState = mediaState,
                    cameraState = cameraState,
                ),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
