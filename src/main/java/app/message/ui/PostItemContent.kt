/*
 * Renders one post of a lazy list. It takes the post at index and reads its per-post flags from
 * one snapshot of the UI state. It wraps view-model calls into no-argument callbacks that
 * InteractiveMessageItem invokes. Image taps skip the view model and write into the caller's image
 * viewer state. A 12dp spacer follows each item.
 */
package app.message.ui

import android.util.Log
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageUiState
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel

/**
 * 单个帖子项内容
 */
@Composable
fun LazyItemScope.PostItemContent(
    posts: List<WeldeLia>,
    viewModel: InteractiveMessageViewModel,
    onPostOpen: (String) -> Unit,
    onUserClick: (String) -> Unit,
    uiState: State<InteractiveMessageUiState>,
    imageViewUrls: MutableState<List<String>>,
    imageViewInitialIndex: MutableIntState,
    index: Int
) {
    // index must lie within posts, or this lookup throws.
    val post = posts[index]                  // 当前遍历到的帖子项
    val vm = viewModel                              // 视图模型引用
    // Reading uiState.value during composition makes this item recompose on state changes; every
    // flag below comes from this one snapshot.
    val current = uiState.value                     // 当前UI状态快照

    val contentLanguage = current.currentLanguage     // 当前内容语言，用于渲染多语言文案
    val isPlaying = current.playingPostId == post.postId             // 判断该贴是否正在播放语音
    // Only the post whose id equals playingPostId gets the live progress; every other post shows
    // 0.
    val playProgress = if (isPlaying) current.playProgress else 0f   // 播放进度（仅播放中才显示进度）
    val isTranslating = current.translatingPostId == post.postId     // 判断该贴是否正在语音转文字

    // The read call runs only for unread posts with a non-empty postId, which is why postId!!
    // below cannot fail; onPostOpen with hdId runs on every tap.
    val onOpen: () -> Unit = {                             // 打开帖子详情的回调
        if (post.isRead == 0 && !post.postId.isNullOrEmpty()) {  // 仅当未读且有有效ID时触发已读
            vm.markMessageAsRead(post.postId!!)                          // 调用VM标记已读
        }
        onPostOpen(post.hdId)                                        // 回调给外部，携带 hdId
    }

    val onUser: () -> Unit = { onUserClick(post.userId) }  // 点击用户的回调

    // contentType 2 takes imgUrl as the audio source; any other type uses videoUrl.
    val onPlay: () -> Unit = {                             // 点击播放语音的回调
        val url = if (post.contentType == 2) post.imgUrl else post.videoUrl // 根据内容类型选URL
        vm.togglePlayback(post.postId, url)                          // 调用VM切换播放状态
    }

    val onLike: () -> Unit = { vm.toggleLike(post.postId) }           // 点击点赞按钮的回调
    val onGift: () -> Unit = { vm.showGiftPanel(post) }               // 点击送礼图标的回调
    val onMore: () -> Unit = { vm.showPostMenu(post) }                // 点击更多操作的回调

    // Uses the same URL choice as onPlay, so a change to that rule must be made in both places.
    val onTranslate: () -> Unit = {                        // 点击语音转文字的回调
        val url = if (post.contentType == 2) post.imgUrl else post.videoUrl // 根据内容类型选URL
        vm.translateVoice(post.postId, url)                          // 调用VM发起转文字
    }

    // Opening the viewer means replacing imageViewUrls with just the tapped URL and starting at
    // index 0; the viewer itself lives with the caller.
    val onImage: (String) -> Unit = { url ->                // 点击帖子图片的回调
        Log.d("InteractiveMessage", "Image clicked1: $url")          // 调试日志
        imageViewUrls.value = listOf(url)                            // 包装为单元素列表并赋值
        imageViewInitialIndex.intValue = 0                           // 重置初始下标为0
    }

    // The lookup gives null when no translation is stored for this postId, and that null is passed
    // on as translatedText.
    val translatedContent = current.contentTranslations[post.postId]        // 取该贴的已翻译文本
    val isTranslatingContent = current.translatingContentPostId == post.postId // 判断该贴是否正在翻译文本
    // Posts with null content do nothing when tapped, since let skips the call.
    val onTransContent: () -> Unit = { post.content?.let { vm.translateContent(post.postId, it) } } // 点击翻译文本时的回调

    // 显示信息流消息项
    InteractiveMessageItem(
        post = post,                                         // 当前帖子对象
        language = contentLanguage,                     // 当前内容语言
        isPlaying = isPlaying,                                 // 是否播放中
        playProgress = playProgress,                           // 播放进度
        isTranslating = isTranslating,                         // 是否语音转文字中
        onItemClick = onOpen,                                  // 打开帖子回调
        onAvatarClick = onUser,                                  // 点击用户回调
        onPlayClick = onPlay,                                 // 切换播放回调
        onLikeClick = onLike,                                  // 点赞回调
        onActionClick = onGift,                                  // 送礼回调
        onMoreClick = onMore,                                  // 更多操作回调
        onTranslateClick = onTranslate,                        // 转文字回调
        onImageClickInItem = onImage,                                // 点击图片回调
        translatedText = translatedContent,                 // 已翻译文本
        isExpanded = isTranslatingContent,           // 是否文本翻译中
        onContentClick = onTransContent               // 点击文本翻译回调
    )

    Spacer(modifier = Modifier.height(12.dp))              // 在每个帖子后留出12dp间距
}
