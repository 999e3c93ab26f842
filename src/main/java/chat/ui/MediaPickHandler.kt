/*
 * Handles the Uris returned by a media picker. A non-empty result ends picking, and each Uri is
 * routed by its content-resolver MIME type: images are sent as image messages, videos as video
 * messages, and anything else is only logged.
 */
package chat.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel

/** 媒体选择结果处理 */
class MediaPickHandler(
    val pickingState: MutableState<Boolean>,
    val context: Context,
    val viewModel: ChatViewModel,
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        // An empty list leaves pickingState as it was and sends nothing.
        if (uris.isNotEmpty()) {
            pickingState.value = false
            uris.forEach { uri ->
                val type = context.contentResolver.getType(uri)
                // A null type fails both prefix checks and falls through to the warning.
                when {
                    type?.startsWith("image/") == true -> viewModel.sendImageMessage(context, uri)
                    type?.startsWith("video/") == true -> viewModel.sendVideoMessage(context, uri)
                    else -> Logger.w("ChatScreen", "Unsupported media type: $type")
                }
            }
        }
    }
}
