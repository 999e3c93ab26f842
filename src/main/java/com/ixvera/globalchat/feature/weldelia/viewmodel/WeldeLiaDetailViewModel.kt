/*
 * Holds the state of a voice post's detail screen in one MutableStateFlow of WeldeLiaDetailUiState
 * and changes it only through copy-based update calls. Repository flows are collected in
 * viewModelScope, and each Resource emission (Success, ErrorResult, Loading) is mapped onto flags,
 * lists and errorMessage; loadPostDetail chains the voice duration and the first comment page once
 * a post arrives. A single MediaPlayer field is shared by the post's voice, comment voices and the
 * recorded reply, so starting one clears the others' flags, and 50 ms polling loops turn player
 * position into progress while their flag stays set. Replies are recorded with MediaRecorder into
 * a cache file, kept only after at least 3 one-second ticks, then uploaded and posted as a voice
 * comment.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.audio.AudioDurationManager
import com.ixvera.globalchat.core.manager.TranslationCacheManager
import app.result.Resource
import com.ixvera.globalchat.core.network.GiftApi
import com.ixvera.globalchat.core.network.WalletApi
import com.ixvera.globalchat.core.post.PostRefreshManager
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.GiftListRequest
import com.ixvera.globalchat.data.model.GiftListResponse
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.editprofile.viewmodel.MediaCompletionListener
import com.ixvera.globalchat.feature.home.viewmodel.DispatchingCompletionListener
import com.ixvera.globalchat.feature.home.viewmodel.DispatchingErrorListener
import com.ixvera.globalchat.data.model.WalletData
import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.UserRepository
import com.ixvera.globalchat.data.repository.WeldeLiaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.media.compress.MediaCompressHelper
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.StringResources
import upload.FileType

/**
 * 语音帖子详情ViewModel
 */
@HiltViewModel
class WeldeLiaDetailViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val weldeLiaRepository: WeldeLiaRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val preferencesManager: PreferencesManager,
    private val audioDurationManager: AudioDurationManager,
    internal val giftApi: GiftApi,
    internal val walletApi: WalletApi,
    internal val postRefreshManager: PostRefreshManager,
    internal val translationCacheManager: TranslationCacheManager
) : ViewModel() {

    /**
     * The screen's whole state. Every method writes it through update with copy, so coroutines
     * running at the same time each apply their change to the latest value instead of overwriting
     * an older snapshot. It is internal so the companion handlers and other code in this module
     * can write to it.
     */
    internal val _uiState = MutableStateFlow(WeldeLiaDetailUiState())
    /**
     * Read-only view for the UI; collectors receive each new copied state.
     */
    val uiState: StateFlow<WeldeLiaDetailUiState> = _uiState.asStateFlow()

    /**
     * The one player shared by post, comment and reply playback. Each feature stops or releases
     * what is held here before it installs its own player, and the completion and error handlers
     * set it back to null, so every use has to null-check it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Remembers the instance built by playReplyRecording. An identity comparison with mediaPlayer
     * shows whether the shared player still holds the reply, so a paused reply resumes in place
     * instead of being rebuilt; once another feature replaces mediaPlayer the check fails.
     */
    private var replyPlayer: MediaPlayer? = null
    /**
     * Together with pausedCommentPlayer, records which comment was paused and on which player.
     * Pausing clears playingCommentId, so these two fields are what let toggleCommentPlayback
     * recognize a second tap on the same paused comment.
     */
    private var pausedCommentId: String? = null
    /**
     * Compared by identity with mediaPlayer. If any other playback has replaced the shared player
     * since the pause, the pause no longer counts and the comment starts again from the beginning.
     */
    private var pausedCommentPlayer: MediaPlayer? = null
    /**
     * Non-null only between a successful startRecordingReply and the stopRecordingReply or
     * onCleared call that releases it.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Cache-directory file of the current reply recording. It is set when recording starts and
     * cleared when a recording is too short or is deleted. Playback, sendReplyRecording and
     * uploadReplyVoiceFile each read it again.
     */
    internal var recordingFile: File? = null

    /**
     * Both collectors start at construction and run for the life of viewModelScope, so
     * currentLanguage and currentUserId follow preference changes without any call from the UI.
     */
    init {
        // 加载当前语言
        loadLanguage()
        // 加载当前用户ID
        loadCurrentUserId()
    }

    /**
     * 加载当前语言
     */
    private fun loadLanguage() {
        // flagsFlow is collected without end. Each emission replaces currentLanguage, which the
        // StringResources lookups in this class read to localize error messages.
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    /**
     * 加载当前用户ID
     */
    private fun loadCurrentUserId() {
        viewModelScope.launch {
            // with makes preferencesManager the receiver so its dataStore extension on Context
            // resolves. The map yields an empty string when no user ID is stored, so currentUserId
            // is never null.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.userIdKey] ?: "" }.collect { userId ->
                _uiState.update { it.copy(currentUserId = userId) }
            }
        }
    }

    /**
     * 加载语音时长（优先使用缓存）
     */
    internal fun loadVoiceDuration(post: WeldeLia) {
        val videoUrl = post.videoUrl
        // A post without a voice URL has nothing to measure, and its duration stays as loaded.
        if (videoUrl.isNullOrEmpty()) {
            return
        }
        // Cache first: a hit updates the post at once without a network fetch. Only on a miss does
        // getDuration run and report through the callback, where a null duration is just logged
        // and the post keeps its previous value.
        val cachedDuration = audioDurationManager.getCachedDuration(videoUrl)
        if (cachedDuration != null) {
            Log.d(TAG, "使用缓存的语音时长: ${post.videoUrl} -> $cachedDuration 秒")
            updatePostDuration(cachedDuration)
        } else {
            audioDurationManager.getDuration(videoUrl) { duration, error ->
                if (duration != null) {
                    Log.d(TAG, "语音时长获取成功: ${post.videoUrl} -> $duration 秒")
                    updatePostDuration(duration)
                } else {
                    Log.e(TAG, "语音时长获取失败8: ${post.videoUrl}, error: ${error?.message}")
                }
            }
        }
    }

    /**
     * 更新帖子的语音时长
     */
    fun updatePostDuration(duration: Int) {
        // Seconds arrive as Int and are stored as Double, so 42 becomes 42.0. If the post has been
        // cleared, for example by deletePost, the state is returned unchanged, so a late duration
        // callback cannot bring a post back.
        _uiState.update { state ->
            state.post?.let {
                state.copy(post = it.copy(duration = duration.toDouble()))
            } ?: state
        }
    }

    /**
     * 开始播放
     */
    private fun startPlaying(videoUrl: String?) {
        // An empty URL is only logged, and no playback flag changes.
        if (videoUrl.isNullOrEmpty()) {
            Log.e("WeldeLiaDetailViewModel", "音频URL为空")
            return
        }

        try {
            // 释放之前的播放器
            mediaPlayer?.release()
            // A comment or the reply that was playing stops with it.
            _uiState.update { it.copy(playingCommentId = null, commentPlayProgress = 0f, isPlayingReply = false, replyPlayProgress = 0f) }
            
            // 创建新的播放器
            mediaPlayer = MediaPlayer().apply {
                // A remote URL is prepared with prepareAsync, so the call returns at once, and
                // playback begins only in the prepared callback below.
                setDataSource(videoUrl)
                setOnPreparedListener {
                    start()
                    // isPlaying has to be true before the timer starts, because the timer's loop
                    // checks it first and would end at once if it were still false.
                    _uiState.update { it.copy(isPlaying = true, playProgress = 0f) }
                    // 开始更新播放进度
                    startPlayProgressTimer()
                }
                setOnCompletionListener(DispatchingCompletionListener(this@WeldeLiaDetailViewModel, this, 2))
                setOnErrorListener(DispatchingErrorListener(this@WeldeLiaDetailViewModel, this, 2))
                prepareAsync()
            }
        } catch (e: Exception) {
            // An exception from setDataSource or prepareAsync puts the post back in the stopped
            // state with zero progress.
            Log.e("WeldeLiaDetailViewModel", "开始播放失败: ${e.message}")
            _uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
        }
    }

    /**
     * 暂停播放
     */
    private fun pausePlaying() {
        try {
            // pause keeps the player and its position. The next tap in togglePlayback goes to
            // startPlaying, though, which builds a fresh player from the URL.
            mediaPlayer?.pause()
            _uiState.update { it.copy(isPlaying = false) }
        } catch (e: Exception) {
            Log.e("WeldeLiaDetailViewModel", "暂停播放失败: ${e.message}")
        }
    }

    /**
     * 停止播放
     */
    private fun stopPlaying() {
        // Also used by the comment and reply paths to clear the shared player whatever it
        // currently holds.
        try {
            mediaPlayer?.apply {
                // stop is only called on a player that is playing. release follows in either case
                // and the field is nulled, so later calls see no player.
                if (isPlaying) {
                    stop()
                }
                release()
            }
            mediaPlayer = null
            _uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
        } catch (e: Exception) {
            Log.e("WeldeLiaDetailViewModel", "停止播放失败: ${e.message}")
        }
    }

    /**
     * 开始播放进度更新Timer
     */
    private fun startPlayProgressTimer() {
        viewModelScope.launch {
            // Polls every 50 ms while isPlaying stays true; a pause or stop ends the loop, and the
            // next start launches a new one. While the field is null the loop only waits.
            while (_uiState.value.isPlaying) {
                mediaPlayer?.let { player ->
                    try {
                        if (player.isPlaying) {
                            val currentPosition = player.currentPosition
                            val duration = player.duration
                            // Fraction of the track played: position 30000 ms of 120000 ms gives
                            // 0.25. MediaPlayer reports a duration of -1 when the length is
                            // unknown, and any value of zero or less yields 0 to avoid dividing by
                            // zero.
                            val progress = if (duration > 0) {
                                currentPosition.toFloat() / duration.toFloat()
                            } else {
                                0f
                            }
                            _uiState.update { it.copy(playProgress = progress) }
                        }
                    } catch (e: Exception) {
                        Log.e("WeldeLiaDetailViewModel", "更新播放进度失败: ${e.message}")
                    }
                }
                // 每50ms更新一次
                kotlinx.coroutines.delay(50)
            }
        }
    }

    /**
     * 切换播放/暂停状态
     */
    fun togglePlayback() {
        // With no loaded post there is nothing to play. The branch follows the isPlaying flag, not
        // the player's own state.
        val post = _uiState.value.post ?: return
        val videoUrl = post.videoUrl
        
        if (_uiState.value.isPlaying) {
            pausePlaying()
        } else {
            startPlaying(videoUrl)
        }
    }

    /**
     * 更新输入文本
     */
    fun updateInputText(text: String) {
        _uiState.update { it.copy(inputText = text) }
    }

    /**
     * 设置选中的图片
     */
    fun setSelectedImage(uri: Uri?) {
        _uiState.update { it.copy(selectedImageUri = uri) }
    }

    /**
     * 移除选中的图片
     */
    fun removeSelectedImage() {
        _uiState.update { it.copy(selectedImageUri = null) }
    }

    /**
     * 显示帖子菜单
     */
    fun showPostMenu() {
        _uiState.update { it.copy(showPostMenu = true) }
    }

    /**
     * 隐藏帖子菜单
     */
    fun hidePostMenu() {
        _uiState.update { it.copy(showPostMenu = false) }
    }

    /**
     * 显示评论菜单
     */
    fun showCommentMenu(comment: VoiceComment) {
        _uiState.update { it.copy(selectedCommentForMenu = comment) }
    }

    /**
     * 隐藏评论菜单
     */
    fun hideCommentMenu() {
        _uiState.update { it.copy(selectedCommentForMenu = null) }
    }

    /**
     * 显示礼物面板
     */
    fun showGiftPanel() {
        // The panel opens first. The gift list and gold balance are then fetched again on every
        // opening.
        _uiState.update { it.copy(showGiftPanel = true) }
        // 加载礼物列表
        loadGiftList()
    }

    /**
     * 隐藏礼物面板
     */
    fun hideGiftPanel() {
        _uiState.update { it.copy(showGiftPanel = false) }
    }

    /**
     * 加载帖子详情
     */
    fun loadPostDetail(postId: String) {
        viewModelScope.launch {
            // isLoading is raised before collecting, so progress shows even if the repository
            // never emits Loading.
            _uiState.update { it.copy(isLoading = true) }
            
            weldeLiaRepository.getPostDetails(postId).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        val post = result.data
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                post = post,
                                errorMessage = null
                            )
                        }
                        // Success chains two more loads for the same post: its voice duration and
                        // the first comment page. A failure only sets errorMessage and leaves any
                        // previously shown post in place.
                        loadVoiceDuration(post)
                        loadCommentList(postId)
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.exception.message
                            )
                        }
                    }
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }

    /**
     * 加载礼物列表
     */
    fun loadGiftList() {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoadingGifts = true) }

                // One request for page 1 with up to 100 gifts, then the wallet call, in sequence
                // in the same coroutine. An exception from either call lands in the catch below.
                val giftResponse = giftApi.getGiftList(GiftListRequest(1, 100))
                val walletResponse = walletApi.getWalletData()
                
                // Only the gift response's code decides the result, and code 1 counts as success.
                // The wallet is optional: its gold is used only when its own code is also 1, so a
                // failed wallet call or missing data shows 0 gold instead of failing the panel.
                if (giftResponse.code == 1) {
                    // Safe casts turn an unexpected payload into an empty list or null wallet data
                    // instead of a crash.
                    val giftList = (giftResponse.data as? GiftListResponse)?.records ?: emptyList()
                    val walletData = walletResponse.data as? WalletData
                    val goldAmount = if (walletResponse.code == 1) walletData?.gold?.toInt() ?: 0 else 0
                    
                    _uiState.update { 
                        it.copy(
                            giftList = giftList,
                            userGold = goldAmount,
                            isLoadingGifts = false
                        )
                    }
                } else {
                    _uiState.update { it.copy(isLoadingGifts = false, errorMessage = giftResponse.msg) }
                }
            } catch (e: Exception) {
                // Exceptions from either request show a localized message in the current language,
                // not the exception text.
                val currentLanguage = _uiState.value.currentLanguage
                _uiState.update { it.copy(isLoadingGifts = false, errorMessage = StringResources.getString(context, R.string.chat_error_load_gift_list_failed, currentLanguage)) }
            }
        }
    }

    /**
     * 获取帖子内容的展开状态
     * 从翻译缓存获取展开状态
     * @return true表示已翻译展开，false表示显示原文
     */
    fun getPostContentExpandState(postId: String): Boolean {
        // An ID that was never saved defaults to true, so a post with no stored choice is treated
        // as showing its translation.
        return translationCacheManager.postTranslated[postId] ?: true
    }

    /**
     * 保存帖子内容的展开状态
     * 当展开或合并帖子内容时调用
     * @param isExpanded true表示已翻译展开，false表示显示原文
     */
    fun savePostContentExpandState(isExpanded: Boolean) {
        // Keyed by the post now in state, and ignored when no post is loaded. The choice is kept
        // in translationCacheManager rather than in uiState.
        val postId = _uiState.value.post?.postId ?: return
        translationCacheManager.postTranslated[postId] = isExpanded
    }

    /**
     * 获取评论内容的展开状态
     * 从翻译缓存获取展开状态
     * @param commentId 评论ID
     * @return true表示已翻译展开，false表示显示原文
     */
    fun getCommentContentExpandState(commentId: String): Boolean {
        // Same default as for posts: a comment with no stored choice counts as expanded.
        return translationCacheManager.commentTranslated[commentId] ?: true
    }

    /**
     * 保存评论内容的展开状态
     * 当展开或合并评论内容时调用
     * @param commentId 评论ID
     * @param isExpanded true表示已翻译展开，false表示显示原文
     */
    fun saveCommentContentExpandState(commentId: String, isExpanded: Boolean) {
        // Stored per comment ID in the same cache, independent of whether a translation has been
        // loaded yet.
        translationCacheManager.commentTranslated[commentId] = isExpanded
    }

    /**
     * 翻译帖子内容
     */
    fun translatePostContent(content: String?) {
        // Empty content is logged and no request is sent.
        if (content.isNullOrEmpty()) {
            Log.e(TAG, "帖子内容为空")
            return
        }

        // 调用API加载翻译
        viewModelScope.launch {
            // The flag is raised here; lowering it and storing the translation happen in the
            // collector.
            _uiState.update { it.copy(isTranslatingPostContent = true) }

            val result = weldeLiaRepository.translateText(content)

            // The collector stores the translation in the state and the cache.
            result.collect(PostTranslationCollector(this@WeldeLiaDetailViewModel))
        }
    }

    /**
     * 切换评论点赞状态
     * @param commentId 评论ID
     */
    fun toggleCommentLike(commentId: String) {
        // The request needs the post ID, so a tap with no loaded post is ignored.
        val post = _uiState.value.post ?: return
        
        viewModelScope.launch {
            weldeLiaRepository.likeComment(post.postId, commentId).collect { result ->
                _uiState.update {
                    when (result) {
                        is Resource.Success -> {
                            val currentComments = it.comments
                            val newComments = currentComments.map { comment ->
                                if (comment.commentId == commentId) {
                                    // The like is flipped locally from the comment's current
                                    // isLiked, not read from the server reply: a liked comment
                                    // with likeCount 7 becomes isLike 0 and 6, an unliked one with
                                    // 7 becomes isLike 1 and 8. Comments with other IDs are kept
                                    // unchanged.
                                    comment.copy(
                                        isLike = if (comment.isLiked) 0 else 1,
                                        likeCount = if (comment.isLiked) comment.likeCount - 1 else comment.likeCount + 1
                                    )
                                } else {
                                    comment
                                }
                            }
                            it.copy(comments = newComments)
                        }
                        is Resource.ErrorResult -> {
                            it.copy(errorMessage = result.exception.message)
                        }
                        is Resource.Loading -> it
                    }
                }
            }
        }
    }

    /**
     * 翻译评论内容
     * @param commentId 评论ID
     * @param content 评论内容
     */
    fun translateCommentContent(commentId: String, content: String?) {
        if (content.isNullOrEmpty()) {
            Log.e("WeldeLiaDetailViewModel", "评论内容为空")
            return
        }
        
        // 先检查缓存，如果有则直接使用
        val cachedTranslation = translationCacheManager.getCommentTranslation(commentId)
        // A cached translation is merged into the map at once and no request is made. Adding a
        // pair to the map replaces any earlier entry for the same comment.
        if (cachedTranslation != null) {
            // 使用缓存的翻译结果
            _uiState.update { 
                it.copy(
                    commentContentTranslations = it.commentContentTranslations + (commentId to cachedTranslation)
                )
            }
            return
        }
        
        // 调用API加载翻译
        viewModelScope.launch {
            // translatingCommentId marks one comment at a time, so starting another translation
            // moves the indicator to that comment.
            _uiState.update { 
                it.copy(translatingCommentId = commentId)
            }
            
            val result = weldeLiaRepository.translateText(content)
            
            result.collect { result ->
                _uiState.update {
                    when (result) {
                        is Resource.Success -> {
                            val translation = result.data
                            // Success and error both clear the marker; Loading sets it again,
                            // which keeps the indicator on while the repository reports progress.
                            it.copy(
                                translatingCommentId = null,
                                commentContentTranslations = it.commentContentTranslations + (commentId to translation)
                            )
                        }
                        is Resource.ErrorResult -> {
                            it.copy(
                                translatingCommentId = null,
                                errorMessage = result.exception.message
                            )
                        }
                        is Resource.Loading -> it.copy(translatingCommentId = commentId)
                    }
                }
            }
        }
    }

    /**
     * 发送文本评论（可带图片）
     */
    fun sendTextComment() {
        // Input is trimmed, so whitespace-only text counts as empty. With an image and no text, an
        // empty string is sent with the image.
        val content = _uiState.value.inputText.trim()
        val selectedImageUri = _uiState.value.selectedImageUri
        val postId = _uiState.value.post?.postId

        // Nothing to send, so return quietly with no error.
        if (content.isEmpty() && selectedImageUri == null) {
            return
        }

        // A missing post ID is reported in the current language, and isSendingComment is never
        // raised.
        if (postId.isNullOrEmpty()) {
            val currentLanguage = _uiState.value.currentLanguage
            _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.voice_post_post_id_not_exist, currentLanguage)) }
            return
        }

        // Raised before branching. The upload error callback, the failure branches and the comment
        // result each lower it again.
        _uiState.update { it.copy(isSendingComment = true) }

        if (selectedImageUri != null) {
            uploadImageAndSendComment(postId, content, selectedImageUri)
        } else {
            addTextComment(postId, content)
        }
    }

    /**
     * 上传图片并发送评论
     */
    private fun uploadImageAndSendComment(postId: String, text: String, imageUri: Uri) {
        viewModelScope.launch {
            try {
                // 复制图片到临时文件
                val srcFile = withContext(Dispatchers.IO) {
                    val tempFile = File(context.cacheDir, "temp_image_${System.currentTimeMillis()}.jpg")
                    context.contentResolver.openInputStream(imageUri)?.use { input ->
                        FileOutputStream(tempFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    tempFile
                }

                // 压缩图片
                val compressedFile = withContext(Dispatchers.Default) { MediaCompressHelper.compressImage(srcFile, context) }

                // The OSS config is only used as a gate: on Success the upload starts, and the
                // config value is not read here.
                authRepository.getOssConfig().collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            // The three lambdas are, in order, progress (ignored here), success
                            // with the uploaded URL, and error with a message, as in the voice
                            // upload below. On success the comment is posted and the temporary
                            // files are deleted, and the comment request then lowers
                            // isSendingComment.
                            FileUploadManager(context).uploadUri(
                                Uri.fromFile(compressedFile),
                                FileType.PHOTO,
                                {},
                                { imageUrl ->
                                    addTextCommentWithImage(postId, text, imageUrl)
                                    // 清理临时文件
                                    if (compressedFile != srcFile) {
                                        compressedFile.delete()
                                    }
                                    srcFile.delete()
                                },
                                { error ->
                                    _uiState.update {
                                        it.copy(
                                            isSendingComment = false,
                                            errorMessage = error
                                        )
                                    }
                                }
                            )
                        }
                        is Resource.ErrorResult -> {
                            _uiState.update {
                                it.copy(
                                    isSendingComment = false,
                                    errorMessage = result.exception.message
                                )
                            }
                        }
                        is Resource.Loading -> Unit
                    }
                }
            } catch (e: Exception) {
                // Failures while copying or compressing are reported with the localized
                // upload-failed template, filled with the exception message by String.format.
                val currentLanguage = _uiState.value.currentLanguage
                _uiState.update { 
                    it.copy(
                        isSendingComment = false,
                        errorMessage = String.format(StringResources.getString(context, R.string.voice_post_upload_image_failed, currentLanguage), e.message)
                    )
                }
            }
        }
    }

    /**
     * 添加文本评论（带图片）
     */
    fun addTextCommentWithImage(postId: String, content: String, imageUrl: String) {
        // Posts a text comment that carries an image URL which has already been uploaded.
        addTextComment(postId, content, imageUrl)
    }

    /**
     * 添加文本评论
     */
    private fun addTextComment(postId: String, content: String, imageUrl: String? = null) {
        viewModelScope.launch {
            // Type 1 marks a text comment; imageUrl stays null for plain text.
            val result = weldeLiaRepository.addComment(postId, content, 1, imageUrl)
            result.collect { commentResult ->
                _uiState.update { 
                    // isSendingComment stays true only while the repository reports Loading. On
                    // Success the input text and picked image are cleared; on error they are kept
                    // so the user can send again, and any emission that is not an error wipes
                    // errorMessage.
                    it.copy(
                        isSendingComment = commentResult is Resource.Loading,
                        inputText = if (commentResult is Resource.Success) "" else it.inputText,
                        selectedImageUri = if (commentResult is Resource.Success) null else it.selectedImageUri,
                        errorMessage = if (commentResult is Resource.ErrorResult) commentResult.exception.message else null
                    )
                }
                
                // A successful post reloads the first page so the new comment shows up.
                if (commentResult is Resource.Success) {
                    // 刷新评论列表
                    refreshComments()
                }
            }
        }
    }

    /**
     * 添加语音评论
     */
    private fun addComment(postId: String, voiceUrl: String) {
        viewModelScope.launch {
            // Type 2 marks a voice comment; the uploaded URL is passed both as the content and as
            // the fourth argument.
            val result = weldeLiaRepository.addComment(postId, voiceUrl, 2, voiceUrl)
            result.collect { commentResult ->
                _uiState.update { 
                    // Unlike the text path, every emission, Loading included, lowers
                    // isSendingComment.
                    it.copy(
                        isSendingComment = false,
                        errorMessage = if (commentResult is Resource.ErrorResult) commentResult.exception.message else null
                    )
                }
                
                if (commentResult is Resource.Success) {
                    // 刷新评论列表
                    refreshComments()
                }
            }
        }
    }

    /**
     * 发送回复录音
     */
    fun sendReplyRecording() {
        val file = recordingFile
        val postId = _uiState.value.post?.postId
        val currentLanguage = _uiState.value.currentLanguage

        // Both checks run before isSendingComment is raised, so a missing file or post only shows
        // a localized error.
        if (file == null || !file.exists()) {
            _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.voice_post_recording_file_not_exist, currentLanguage)) }
            return
        }
        
        if (postId.isNullOrEmpty()) {
            _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.voice_post_post_id_not_exist, currentLanguage)) }
            return
        }
        
        _uiState.update { it.copy(isSendingComment = true) }
        
        viewModelScope.launch {
            try {
                // The config value is not read; Success only starts uploadReplyVoiceFile for the
                // same post ID.
                authRepository.getOssConfig().collect { result ->
                    when (result) {
                        is Resource.Success -> uploadReplyVoiceFile(postId)
                        is Resource.ErrorResult -> {
                            _uiState.update {
                                it.copy(
                                    isSendingComment = false,
                                    errorMessage = result.exception.message
                                )
                            }
                        }
                        is Resource.Loading -> Unit
                    }
                }
            } catch (e: Exception) {
                // e.message can be null, so an empty string fills the template instead.
                val language = _uiState.value.currentLanguage
                _uiState.update { 
                    it.copy(
                        isSendingComment = false,
                        errorMessage = String.format(StringResources.getString(context, R.string.voice_post_upload_voice_failed, language), e.message ?: "")
                    )
                }
            }
        }
    }

    /**
     * 上传回复录音文件，成功后添加语音评论
     */
    internal fun uploadReplyVoiceFile(postId: String) {
        // The file is read from the field again at upload time, so a recording deleted after
        // sendReplyRecording checked it ends in the not-exist error, which also lowers
        // isSendingComment.
        val file = recordingFile
        if (file != null && file.exists()) {
            // Progress is only logged. The success URL goes to addComment, which posts the voice
            // comment and lowers isSendingComment.
            FileUploadManager(context).uploadUri(
                Uri.fromFile(file),
                FileType.SPEECH,
                { progress -> Log.d(TAG, "上传进度: $progress") },
                { url -> addComment(postId, url) },
                { error ->
                    val currentLanguage = _uiState.value.currentLanguage
                    _uiState.update {
                        it.copy(
                            isSendingComment = false,
                            errorMessage = String.format(StringResources.getString(context, R.string.voice_post_upload_voice_failed, currentLanguage), error)
                        )
                    }
                }
            )
            return
        }
        val currentLanguage = _uiState.value.currentLanguage
        _uiState.update {
            it.copy(
                isSendingComment = false,
                errorMessage = StringResources.getString(context, R.string.voice_post_recording_file_not_exist, currentLanguage)
            )
        }
    }

    /**
     * 加载评论列表（使用 Repository）
     */
    internal fun loadCommentList(postId: String) {
        // Uses isSendingComment as its busy flag and always asks for page 1 with 20 items. Success
        // replaces the whole list, resets the page counter to 1 and clears errorMessage.
        viewModelScope.launch {
            _uiState.update { it.copy(isSendingComment = true) }
            
            val result = weldeLiaRepository.getCommentList(postId, 1, 20)
            result.collect { apiResult ->
                _uiState.update {
                    when (apiResult) {
                        is Resource.Success -> {
                            it.copy(
                                comments = apiResult.data,
                                isSendingComment = false,
                                currentCommentPage = 1,
                                errorMessage = null
                            )
                        }
                        is Resource.ErrorResult -> {
                            it.copy(
                                isSendingComment = false,
                                errorMessage = apiResult.exception.message
                            )
                        }
                        is Resource.Loading -> it
                    }
                }
            }
        }
    }

    /**
     * 刷新评论列表
     */
    fun refreshComments() {
        // Reloads page 1 for the current post; with no post loaded it does nothing.
        val post = _uiState.value.post ?: return

        viewModelScope.launch {
            _uiState.update { it.copy(isRefreshingComments = true) }

            val result = weldeLiaRepository.getCommentList(post.postId, 1, 20)
            result.collect { apiResult ->
                _uiState.update {
                    when (apiResult) {
                        is Resource.Success -> {
                            it.copy(
                                comments = apiResult.data,
                                isRefreshingComments = false,
                                currentCommentPage = 1,
                                hasMoreComments = apiResult.data.size >= 20
                            )
                        }
                        is Resource.ErrorResult -> {
                            it.copy(
                                isRefreshingComments = false,
                                errorMessage = apiResult.exception.message
                            )
                        }
                        is Resource.Loading -> it
                    }
                }
            }
        }
    }

    /**
     * 加载更多评论
     */
    fun loadMoreComments() {
        val currentState = _uiState.value
        val post = currentState.post ?: return
        
        // Blocks overlapping page loads and loading past the last page; refresh and earlier loads
        // set both flags.
        if (currentState.isLoadingMoreComments || !currentState.hasMoreComments) {
            return
        }
        
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMoreComments = true) }
            
            // nextPage comes from the snapshot taken before the launch, so after page 1 it asks
            // for page 2 with 20 items. Success appends and advances the counter; on error the
            // counter stays, so the same page is asked for next time.
            val nextPage = currentState.currentCommentPage + 1
            val result = weldeLiaRepository.getCommentList(post.postId, nextPage, 20)
            result.collect { apiResult ->
                _uiState.update {
                    when (apiResult) {
                        is Resource.Success -> {
                            it.copy(
                                comments = it.comments + apiResult.data,
                                isLoadingMoreComments = false,
                                currentCommentPage = nextPage,
                                hasMoreComments = apiResult.data.size >= 20
                            )
                        }
                        is Resource.ErrorResult -> {
                            it.copy(
                                isLoadingMoreComments = false,
                                errorMessage = apiResult.exception.message
                            )
                        }
                        is Resource.Loading -> it
                    }
                }
            }
        }
    }

    /**
     * 切换点赞状态
     */
    fun toggleLike() {
        val post = _uiState.value.post ?: return
        
        viewModelScope.launch {
            // Only a Success changes the post. The flip uses the post's current isLiked: liked
            // with likeCount 12 becomes isLike 0 and 11, unliked with 12 becomes isLike 1 and 13.
            // If the post was cleared meanwhile, the state stays unchanged.
            weldeLiaRepository.likePost(post.postId).collect { result ->
                if (result is Resource.Success) {
                    _uiState.update { state ->
                        state.post?.let {
                            state.copy(
                                post = it.copy(
                                    isLike = if (it.isLiked) 0 else 1,
                                    likeCount = if (it.isLiked) it.likeCount - 1 else it.likeCount + 1
                                )
                            )
                        } ?: state
                    }
                } else if (result is Resource.ErrorResult) {
                    _uiState.update { it.copy(errorMessage = result.exception.message) }
                }
            }
        }
    }

    /**
     * 屏蔽用户
     */
    fun blockUser(userId: String) {
        viewModelScope.launch {
            // Only failure is shown; a successful block changes nothing in this state.
            userRepository.addShielding(userId).collect { result ->
                if (result is Resource.ErrorResult) {
                    _uiState.update { it.copy(errorMessage = result.exception.message) }
                }
            }
        }
    }

    /**
     * 删除帖子
     */
    fun deletePost() {
        val postId = _uiState.value.post?.postId ?: return
        
        viewModelScope.launch {
            weldeLiaRepository.deleteWeldeLia(postId).collect { result ->
                if (result is Resource.Success) {
                    // With post cleared, every method here that needs a post or its ID returns
                    // early afterward.
                    _uiState.update { it.copy(post = null, showPostMenu = false) }
                } else if (result is Resource.ErrorResult) {
                    _uiState.update { it.copy(errorMessage = result.exception.message) }
                }
            }
        }
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentId: String) {
        val postId = _uiState.value.post?.postId ?: return
        
        viewModelScope.launch {
            weldeLiaRepository.deleteComment(commentId, postId).collect { result ->
                if (result is Resource.Success) {
                    // 评论删除成功，从列表中移除
                    _uiState.update { state ->
                        val newComments = state.comments.filter { comment -> comment.commentId != commentId }
                        state.copy(
                            comments = newComments,
                            selectedCommentForMenu = null
                        )
                    }
                } else if (result is Resource.ErrorResult) {
                    _uiState.update { it.copy(errorMessage = result.exception.message) }
                }
            }
        }
    }

    /**
     * 发送礼物
     * @param gift 礼物
     * @param count 礼物数量
     */
    fun sendGift(gift: Gift, count: Int) {
        // With no loaded post the gift has no target and the call is ignored.
        val post = _uiState.value.post ?: return
        
        // Sent through GiftApi (SendGift.kt), which also plays the animation and refreshes the balance.
        viewModelScope.launch {
            runSendGift(gift, count, post)
        }
    }

    /**
     * 清除错误消息
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * 清除礼物动画
     */
    fun clearGiftAnimation() {
        _uiState.update { it.copy(giftAnimationUrl = null) }
    }

    /**
     * 显示分享面板
     */
    fun showWeldeLiaShare() {
        _uiState.update { it.copy(showSharePanel = true) }
    }

    /**
     * 隐藏分享面板
     */
    fun hideWeldeLiaShare() {
        _uiState.update { it.copy(showSharePanel = false) }
    }

    /**
     * 切换文字/语音模式
     */
    fun toggleVoiceMode() {
        _uiState.update { it.copy(isVoiceMode = !it.isVoiceMode) }
    }

    /**
     * 开始录制回复
     */
    fun startRecordingReply() {
        try {
            // 创建录音文件
            val cacheDir = context.cacheDir
            // Each recording gets a new timestamped file in the cache directory.
            recordingFile = File(cacheDir, "reply_${System.currentTimeMillis()}.m4a")
            
            // 初始化MediaRecorder
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }
            
            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, with prepare before start; calling them out of order throws, which ends in the
            // catch below.
            recorder.apply {
                setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordingFile?.absolutePath)
                // 16000 Hz, 64000 bit/s, one channel of AAC in an MPEG-4 file, taken from the
                // voice-communication source.
                setAudioSamplingRate(16000)
                setAudioEncodingBitRate(64000)
                setAudioChannels(1)
                
                prepare()
                start()
            }
            
            // Stored only after start succeeds, so a failure during setup leaves mediaRecorder
            // null.
            mediaRecorder = recorder
            // isRecordingReply must be true before the timer starts, since its loop condition is
            // checked first.
            _uiState.update { it.copy(isRecordingReply = true, replyRecordingSeconds = 0) }
            
            // 启动录音计时器
            startReplyRecordingTimer()
        } catch (e: Exception) {
            // On failure the user sees the localized recording-failed message and the screen does
            // not enter recording mode.
            Log.e("WeldeLiaDetailViewModel", "开始录音失败: ${e.message}")
            _uiState.update { 
                it.copy(
                    errorMessage = StringResources.getString(context, R.string.improve_voice_recording_failed, it.currentLanguage)
                ) 
            }
        }
    }

    /**
     * 暂停播放回复
     */
    private fun pauseReplyPlaying() {
        try {
            // Pauses whatever the shared player holds. Clearing isPlayingReply also ends the reply
            // progress loop.
            mediaPlayer?.pause()
            _uiState.update { it.copy(isPlayingReply = false) }
        } catch (e: Exception) {
            Log.e("WeldeLiaDetailViewModel", "暂停播放失败: ${e.message}")
        }
    }

    /**
     * 停止录音
     */
    fun stopRecordingReply() {
        try {
            // The tick count is read before the recorder is stopped and before isRecordingReply
            // goes false. That way the value kept as replyRecordedDuration reflects the ticks
            // completed while recording.
            val duration = _uiState.value.replyRecordingSeconds
            
            // If stop throws, the catch below still releases the recorder and leaves recording
            // mode.
            mediaRecorder?.apply {
                stop()
                release()
            }
            mediaRecorder = null
            
            // The minimum is 3 timer ticks: stopping after 2.5 s gives 2 ticks, so the file is
            // deleted and the minimum-duration message is shown; stopping after 3.2 s gives 3
            // ticks and the recording is kept.
            if (duration < 3) {
                // 录音时长太短，删除文件
                recordingFile?.delete()
                recordingFile = null
                _uiState.update {
                    it.copy(
                        isRecordingReply = false,
                        replyRecordingSeconds = 0,
                        errorMessage = StringResources.getString(context, R.string.voice_post_reply_min_duration, it.currentLanguage)
                    )
                }
            } else {
                // 保持录音时长，准备发送
                _uiState.update {
                    // hasReplyRecording moves the UI to the step where the recording can be
                    // played, sent or deleted.
                    it.copy(
                        isRecordingReply = false,
                        hasReplyRecording = true,
                        replyRecordedDuration = duration  // 保持录音时长
                    )
                }
            }
            
        } catch (e: Exception) {
            Log.e("WeldeLiaDetailViewModel", "停止录音失败: ${e.message}")
            // The recorder is released even when stop failed, and recording mode ends with a
            // localized error.
            mediaRecorder?.release()
            mediaRecorder = null
            _uiState.update { 
                it.copy(
                    isRecordingReply = false,
                    errorMessage = StringResources.getString(context, R.string.improve_voice_recording_failed, it.currentLanguage)
                ) 
            }
        }
    }

    /**
     * 删除回复录音
     */
    fun deleteReplyRecording() {
        // After this, send and play find no file and report that instead.
        recordingFile?.delete()
        recordingFile = null
        _uiState.update { it.copy(hasReplyRecording = false, replyRecordedDuration = 0) }
    }

    /**
     * 切换回复录音播放状态
     */
    fun toggleReplyPlayback() {
        // The choice follows the isPlayingReply flag, not the player's own state.
        if (_uiState.value.isPlayingReply) {
            pauseReplyPlaying()
        } else {
            playReplyRecording()
        }
    }

    /**
     * 翻译语音
     * 调用翻译API并更新UI状态
     */
    fun translateVoice() {
        // Uses the post's audio URL. On Success the screen leaves voice mode; Loading keeps
        // isTranslatingPostContent raised, and success or error lowers it.
        val post = _uiState.value.post ?: return
        val audioUrl = post.videoUrl
        
        if (audioUrl.isNullOrEmpty()) {
            Log.e("WeldeLiaDetailViewModel", "音频URL为空")
            return
        }
        
        viewModelScope.launch {
            _uiState.update { it.copy(isTranslatingPostContent = true) }
            
            val result = weldeLiaRepository.translateVoice(audioUrl)
            result.collect { apiResult ->
                _uiState.update {
                    when (apiResult) {
                        is Resource.Success -> {
                            it.copy(
                                isTranslatingPostContent = false,
                                isVoiceMode = false
                            )
                        }
                        is Resource.ErrorResult -> {
                            it.copy(
                                isTranslatingPostContent = false,
                                errorMessage = apiResult.exception.message
                            )
                        }
                        is Resource.Loading -> it.copy(isTranslatingPostContent = true)
                    }
                }
            }
        }
    }

    /**
     * 播放回复录音
     */
    private fun playReplyRecording() {
        val file = recordingFile
        // Requires a recording kept by stopRecordingReply whose file still exists.
        if (file == null || !file.exists()) {
            Log.e("WeldeLiaDetailViewModel", "录音文件不存在")
            return
        }
        
        try {
            // Only the reply's own player is resumed in place; any other player is stopped first. Otherwise the
            // local file is prepared synchronously, which is acceptable for a file in the cache
            // directory.
            if (mediaPlayer == null || mediaPlayer !== replyPlayer) {
                stopPlaying()
                _uiState.update { it.copy(playingCommentId = null, commentPlayProgress = 0f) }
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(file.absolutePath)
                    prepare()
                    start()
                    
                    // On completion the reply flags reset and the player is released and the field
                    // nulled. replyPlayer still points at the released instance, but the null
                    // check above then builds a new player on the next tap.
                    setOnCompletionListener {
                        _uiState.update { 
                            it.copy(
                                isPlayingReply = false,
                                replyPlayProgress = 0f
                            ) 
                        }
                        release()
                        mediaPlayer = null
                    }
                }
                // Recorded so the next toggle can tell by identity that the shared player still
                // holds the reply.
                replyPlayer = mediaPlayer
                _uiState.update { it.copy(isPlayingReply = true, replyPlayProgress = 0f) }
            } else {
                // Resumes the paused reply from where it stopped.
                mediaPlayer?.start()
                _uiState.update { it.copy(isPlayingReply = true) }
            }
            
            // 开始播放进度Timer
            startReplyPlayProgressTimer()
        } catch (e: Exception) {
            // A failure while preparing or starting the local file shows the localized play-failed
            // message.
            Log.e("WeldeLiaDetailViewModel", "播放失败: ${e.message}")
            _uiState.update { 
                it.copy(
                    errorMessage = StringResources.getString(context, R.string.improve_voice_play_failed, it.currentLanguage)
                ) 
            }
        }
    }

    /**
     * 开始回复录音计时器
     */
    private fun startReplyRecordingTimer() {
        viewModelScope.launch {
            // Counts whole seconds: the first increment comes after one full second, so a
            // recording stopped at 2.9 s has 2 ticks. The loop ends at the first check after
            // isRecordingReply goes false.
            while (_uiState.value.isRecordingReply) {
                kotlinx.coroutines.delay(1000)
                _uiState.update { it.copy(replyRecordingSeconds = it.replyRecordingSeconds + 1) }
            }
        }
    }

    /**
     * 开始回复播放进度Timer
     */
    private fun startReplyPlayProgressTimer() {
        viewModelScope.launch {
            // Same 50 ms polling as the post timer, but writes replyPlayProgress and runs only
            // while isPlayingReply stays true.
            while (_uiState.value.isPlayingReply) {
                mediaPlayer?.let { player ->
                    try {
                        if (player.isPlaying) {
                            val currentPosition = player.currentPosition
                            val duration = player.duration
                            val progress = if (duration > 0) {
                                currentPosition.toFloat() / duration.toFloat()
                            } else {
                                0f
                            }
                            _uiState.update { it.copy(replyPlayProgress = progress) }
                        }
                    } catch (e: Exception) {
                        Log.e("WeldeLiaDetailViewModel", "更新播放进度失败: ${e.message}")
                    }
                }
                kotlinx.coroutines.delay(50)
            }
        }
    }

    /**
     * 切换评论语音播放状态
     * @param commentId 评论ID
     * @param audioUrl 语音URL
     */
    fun toggleCommentPlayback(commentId: String, audioUrl: String?) {
        // Read before any change so the decision uses the state as it was at the tap.
        val playingCommentId = _uiState.value.playingCommentId
        
        // 检查当前是否正在播放
        val isPlaying = mediaPlayer?.isPlaying == true
        
        // True only when this comment was paused and the shared player is still that same
        // instance, as in the example: comment A paused on player P, A tapped again while P is
        // still held, so P resumes.
        val isPausedHere = pausedCommentId == commentId && pausedCommentPlayer === mediaPlayer
        // Same comment, player still present: the player's own isPlaying state decides between
        // pause and resume.
        if ((playingCommentId == commentId || isPausedHere) && mediaPlayer != null) {
            // 使用 MediaPlayer 的实际状态来判断
            if (isPlaying) {
                // 暂停播放
                pauseCommentPlaying(commentId)
            } else {
                // 继续播放
                resumeCommentPlaying(commentId)
            }
        } else {
            // 开始播放新的评论
            stopPlaying() // 先停止之前的播放
            // Before a new comment plays, the shared player is stopped and the reply's flags are
            // cleared, since the reply may have been what it held.
            _uiState.update { it.copy(isPlayingReply = false, replyPlayProgress = 0f) }
            startPlayingComment(commentId, audioUrl)
        }
    }

    /**
     * 开始播放评论语音
     * @param commentId 评论ID
     * @param voiceUrl 语音URL
     */
    private fun startPlayingComment(commentId: String, voiceUrl: String?) {
        // An empty URL is only logged, and the current state is left as it is.
        if (voiceUrl.isNullOrEmpty()) {
            Log.e("WeldeLiaDetailViewModel", "音频URL为空")
            return
        }

        try {
            // 释放之前的播放器
            mediaPlayer?.release()
            
            // 创建新的播放器
            mediaPlayer = MediaPlayer().apply {
                // The remote URL is prepared asynchronously; the comment counts as playing only
                // once preparation finishes.
                setDataSource(voiceUrl)
                setOnPreparedListener {
                    start()
                    // playingCommentId has to be set before the timer starts, because the timer
                    // loops only while it is non-null.
                    _uiState.update { it.copy(playingCommentId = commentId, commentPlayProgress = 0f) }
                    startCommentPlayProgressTimer()
                }
                setOnCompletionListener(MediaCompletionListener(this@WeldeLiaDetailViewModel, this, 1))
                setOnErrorListener(MediaPlayerErrorListener(this, this@WeldeLiaDetailViewModel))
                prepareAsync()
            }
        } catch (e: Exception) {
            Log.e("WeldeLiaDetailViewModel", "开始播放失败: ${e.message}")
            // Setup failure leaves no comment marked as playing and resets its progress.
            _uiState.update { it.copy(playingCommentId = null, commentPlayProgress = 0f) }
        }
    }

    /**
     * 暂停评论语音播放
     * @param commentId 评论ID
     */
    private fun pauseCommentPlaying(commentId: String) {
        try {
            mediaPlayer?.pause()
            // Pausing clears playingCommentId, which stops the progress loop, so these fields keep
            // the pause so that a later tap can be recognized.
            pausedCommentId = commentId
            pausedCommentPlayer = mediaPlayer
            _uiState.update { it.copy(playingCommentId = null) }
        } catch (e: Exception) {
            Log.e("WeldeLiaDetailViewModel", "暂停播放失败: ${e.message}")
        }
    }

    /**
     * 继续播放评论语音
     * @param commentId 评论ID
     */
    private fun resumeCommentPlaying(commentId: String) {
        try {
            // Starts the paused player from its position and marks the comment playing again,
            // which needs a new progress loop.
            mediaPlayer?.start()
            _uiState.update { it.copy(playingCommentId = commentId) }
            startCommentPlayProgressTimer()
        } catch (e: Exception) {
            Log.e("WeldeLiaDetailViewModel", "恢复播放失败: ${e.message}")
        }
    }

    /**
     * 开始评论语音播放进度Timer
     */
    private fun startCommentPlayProgressTimer() {
        viewModelScope.launch {
            // Runs while any comment is marked playing, writing commentPlayProgress every 50 ms
            // with the same fraction rule as the post timer.
            while (_uiState.value.playingCommentId != null) {
                mediaPlayer?.let { player ->
                    try {
                        if (player.isPlaying) {
                            val currentPosition = player.currentPosition
                            val duration = player.duration
                            val progress = if (duration > 0) {
                                currentPosition.toFloat() / duration.toFloat()
                            } else {
                                0f
                            }
                            _uiState.update { it.copy(commentPlayProgress = progress) }
                        }
                    } catch (e: Exception) {
                        Log.e("WeldeLiaDetailViewModel", "更新播放进度失败: ${e.message}")
                    }
                }
                kotlinx.coroutines.delay(50)
            }
        }
    }

    /**
     * 翻译评论语音
     * @param commentId 评论ID
     * @param audioUrl 语音URL
     */
    fun translateComment(commentId: String, audioUrl: String?) {
        // An empty URL is only logged, and no request is sent.
        if (audioUrl.isNullOrEmpty()) {
            Log.e("WeldeLiaDetailViewModel", "音频URL为空")
            return
        }
        
        viewModelScope.launch {
            // 显示"正在翻译"提示
            _uiState.update { it.copy(translatingCommentId = commentId) }
            
            // The comment is marked as translating while the request runs; Success and error both
            // clear the mark, and Loading sets it again.
            val result = weldeLiaRepository.translateVoice(audioUrl)
            result.collect { apiResult ->
                _uiState.update {
                    when (apiResult) {
                        is Resource.Success -> {
                            it.copy(translatingCommentId = null)
                        }
                        is Resource.ErrorResult -> {
                            it.copy(
                                translatingCommentId = null,
                                errorMessage = apiResult.exception.message
                            )
                        }
                        is Resource.Loading -> it.copy(translatingCommentId = commentId)
                    }
                }
            }
        }
    }

    /**
     * stopPlaying releases whatever the shared player holds, whether post, comment or reply. A
     * recorder still running is released without stop, and the reply file is deleted so an unsent
     * recording does not stay in the cache.
     */
    override fun onCleared() {
        super.onCleared()
        stopPlaying()
        mediaRecorder?.release()
        mediaRecorder = null
        recordingFile?.delete()
    }

    /**
     * Static handlers, each resetting the flags of one playback kind, releasing the player they
     * are given and clearing the shared field so the next request builds a fresh player.
     */
    companion object {
        private const val TAG = "WeldeLiaDetailViewModel"

        /** End of the post's voice (DispatchingCompletionListener kind 2). */
        @JvmStatic
        fun onPlaybackCompleted(player: MediaPlayer, viewModel: WeldeLiaDetailViewModel, completedPlayer: MediaPlayer) {
            // 播放完成
            viewModel._uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
            // After release the player cannot be used again, so the field is nulled;
            // togglePlayback will then go through startPlaying.
            player.release()
            viewModel.mediaPlayer = null
        }

        /** Playback error of the post's voice (DispatchingErrorListener kind 2). */
        @JvmStatic
        fun onPlaybackError(viewModel: WeldeLiaDetailViewModel, player: MediaPlayer, mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
            Log.e("WeldeLiaDetailViewModel", "播放失败: what=$what, extra=$extra")
            viewModel._uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
            player.release()
            viewModel.mediaPlayer = null
            // Returning true tells MediaPlayer the error was handled, so no completion callback
            // follows for this player.
            return true
        }

        /** End of a comment's voice (MediaCompletionListener mode 1). */
        @JvmStatic
        fun onCommentPlaybackCompleted(player: MediaPlayer, viewModel: WeldeLiaDetailViewModel, completedPlayer: MediaPlayer) {
            // 播放完成
            viewModel._uiState.update { it.copy(playingCommentId = null, commentPlayProgress = 0f) }
            player.release()
            // Clearing playingCommentId here also ends the comment progress loop at its next
            // check.
            viewModel.mediaPlayer = null
        }

        /** Playback error of a comment's voice (MediaPlayerErrorListener). */
        @JvmStatic
        fun onCommentPlaybackError(viewModel: WeldeLiaDetailViewModel, player: MediaPlayer, mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
            Log.e("WeldeLiaDetailViewModel", "播放失败: what=$what, extra=$extra")
            viewModel._uiState.update { it.copy(playingCommentId = null, commentPlayProgress = 0f) }
            player.release()
            viewModel.mediaPlayer = null
            // As with the post handler, true marks the error as handled, so no completion callback
            // follows.
            return true
        }
    }
}
