/*
 * Drives the profile-completion screen, where the user picks an avatar (an own image, a system
 * avatar or a random avatar) and up to four home photos, then sends them to the server. All screen
 * data lives in one ImproveAvatarUiState flow, and each action updates it with copy. Submission
 * runs as a chain: validateAndSubmit checks that some avatar source exists, uploadAndSubmit
 * fetches the OSS config and builds the client in OssHolder, uploadImagesAndSubmit uploads the
 * chosen images one by one (copy, compress, upload), and submitDataToServer sends the resulting
 * URLs to updateAvatar. Each stage launches its own coroutine and reports failures through
 * errorMessage with isLoading cleared.
 */
package com.ixvera.globalchat.feature.improve.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.network.UserApi
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import app.media.compress.MediaCompressHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.StringResources
import app.result.Resource
import upload.FileType
import upload.OssCredentialProvider
import upload.OssHolder

/**
 * Hilt injects the application context, so keeping it in this ViewModel does not hold on to an
 * Activity.
 */
@HiltViewModel
class ImproveAvatarViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val preferencesManager: PreferencesManager,
        private val authRepository: AuthRepository,
        private val userApi: UserApi,
    ) : ViewModel() {
        companion object {
            /**
             * Cap on home photos enforced by addHomePhotos, and also passed as the format argument
             * of both of its limit messages.
             */
            private const val MAX_HOME_PHOTOS = 4
        }

        // Single mutable source of screen state. Writes go through update, so each change is a
        // copy of the previous value, and the read-only uiState is what the UI collects.
        private val _uiState = MutableStateFlow(ImproveAvatarUiState())
        val uiState: StateFlow<ImproveAvatarUiState> = _uiState.asStateFlow()

        // The currentLanguage stored here is passed to every StringResources lookup in this class.
        // Messages built before the first value arrives use whatever language the state starts
        // with.
        init {
            viewModelScope.launch {
                // Only the first emitted value is read. Later changes to the language do not update
                // currentLanguage on this screen.
                preferencesManager.flagsFlow.first().let { lang ->
                    _uiState.update { it.copy(currentLanguage = lang) }
                }
            }
        }

        /**
         * 加载系统头像列表
         */
        private fun loadSystemAvatars() {
            // isLoadingAvatars is set before the request and is cleared on success, on a
            // non-success response and on any exception, so each of the three outcomes turns it
            // off.
            viewModelScope.launch {
                _uiState.update { it.copy(isLoadingAvatars = true) }

                try {
                    val response = userApi.getSystemAvatarList()
                    if (response.isSuccess()) {
                        // A successful response with null data stores an empty list, which makes
                        // showSystemAvatarDialog request the list again the next time the dialog
                        // opens.
                        val avatars = response.data ?: emptyList()
                        _uiState.update {
                            it.copy(
                                systemAvatarList = avatars,
                                isLoadingAvatars = false,
                            )
                        }
                    } else {
                        // On a non-success response the previous list is kept and no error message
                        // is set.
                        _uiState.update { it.copy(isLoadingAvatars = false) }
                    }
                } catch (e: Exception) {
                    // A thrown request error is also swallowed silently, with only the loading
                    // flag cleared.
                    _uiState.update { it.copy(isLoadingAvatars = false) }
                }
            }
        }

        /**
         * 移除URL查询参数
         */
        private fun removeQueryParams(url: String?): String? {
            // Keeps everything before the first question mark, e.g. "a.jpg?sig=1" becomes "a.jpg".
            // A URL without a question mark is returned whole, and null stays null.
            return url?.substringBefore("?")
        }

        /**
         * 提交头像信息和首页照片到服务器
         */
        private fun submitDataToServer(
            uploadedAvatarUrl: String?,
            uploadedPhotoUrls: List<String>,
        ) {
            // Runs after uploadAndSubmit has set isLoading. The success, ErrorResult and exception
            // paths below each set it back to false, while Resource.Loading emissions change
            // nothing.
            viewModelScope.launch {
                // The state snapshot is taken once at launch. The fallback avatar URLs come from
                // this snapshot, not from later state.
                val currentState = _uiState.value
                try {
                    // 1. 处理头像URL（优先使用上传的，如果没有则使用系统头像）
                    val finalAvatarUrl = uploadedAvatarUrl ?: currentState.selectedSystemAvatarUrl ?: currentState.randomAvatarUrl ?: ""
                    // Avatar source priority is the uploaded URL, then the chosen system avatar,
                    // then the random one. Query strings are stripped from the avatar and from
                    // every photo URL before sending, and an empty photo list is sent as null
                    // rather than as an empty list.
                    val cleanAvatarUrl = removeQueryParams(finalAvatarUrl) ?: ""

                    // 2. 处理首页照片URL
                    val finalHomePhotoUrls =
                        uploadedPhotoUrls.mapNotNull { url ->
                            removeQueryParams(url)
                        }

                    // 3. 调用更新头像接口（包含头像URL和首页照片）
                    authRepository.updateAvatar(
                        avatarUrl = cleanAvatarUrl,
                        photoUrls = if (finalHomePhotoUrls.isEmpty()) null else finalHomePhotoUrls,
                    ).collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                // 4. 保存 infoStep=4
                                preferencesManager.setGuideStep(4)
                                // 5. 保存头像
                                preferencesManager.setAvatarPreference(cleanAvatarUrl)

                                // submitSuccess is the success signal. uploadProgress is reset so a later
                                // attempt starts from zero.
                                _uiState.update {
                                    // Runs after setGuideStep(4) and setAvatarPreference have been
                                    // called. The preference gets the same cleaned URL that was
                                    // sent to the server.
                                    it.copy(
                                        isLoading = false,
                                        uploadProgress = 0f,
                                        submitSuccess = true,
                                    )
                                }
                            }
                            is Resource.ErrorResult -> {
                                // The exception's own message wins. The localized update-avatar
                                // text is used only when the exception has no message.
                                val error =
                                    result.exception.message
                                        ?: StringResources.getLocalizedString(
                                            context,
                                            R.string.improve_error_update_avatar_failed,
                                            _uiState.value.currentLanguage,
                                        )
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        uploadProgress = 0f,
                                        errorMessage = error,
                                    )
                                }
                            }
                            is Resource.Loading -> { /* UI 已显示加载 */ }
                        }
                    }
                } catch (e: Exception) {
                    // Catches exceptions thrown while building the request or collecting the flow.
                    // Errors the repository reports as ErrorResult are handled above instead.
                    val error =
                        e.message
                            ?: StringResources.getLocalizedString(
                                context,
                                R.string.improve_error_operation_failed,
                                _uiState.value.currentLanguage,
                            )
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            uploadProgress = 0f,
                            errorMessage = error,
                        )
                    }
                }
            }
        }

        /**
         * 上传图片并提交
         * 1. 获取 OSS 配置
         * 2. 上传头像和首页照片
         * 3. 调用 updateAvatar 接口完成资料完善
         */
        private fun uploadAndSubmit() {
            // First stage of submission. It is called only from validateAndSubmit, after that
            // method has confirmed that an avatar source exists.
            viewModelScope.launch {
                // Progress resets to zero and isLoading turns on before the config request, so the
                // UI shows loading during the OSS config fetch as well as during the uploads.
                _uiState.update { it.copy(isLoading = true, uploadProgress = 0f) }

                try {
                    // 步骤1: 获取 OSS 配置
                    authRepository.getOssConfig().collect { configResult ->
                        when (configResult) {
                            is Resource.Success -> {
                                // The fetched config is stored in OssHolder, and a credential
                                // provider built from it backs the new client. The new client
                                // replaces any previous one before any upload starts.
                                val ossConfig = configResult.data
                                // 保存 OSS 配置到 OssHolder
                                OssHolder.config = ossConfig
                                val credentialProvider = OssCredentialProvider(ossConfig)
                                val configOss =
                                    ClientConfiguration().apply {
                                        // 15 * 1000 gives 15000 for both the connection and socket
                                        // timeouts. At most 5 concurrent requests and 2 retries
                                        // per failed request are allowed.
                                        connectionTimeout = 15 * 1000
                                        socketTimeout = 15 * 1000
                                        maxConcurrentRequest = 5
                                        maxErrorRetry = 2
                                    }
                                // Built with the application context and ossConfig.domain as the
                                // endpoint. uploadImagesAndSubmit is called only after this
                                // assignment.
                                OssHolder.client =
                                    OSSClient(
                                        context.applicationContext,
                                        ossConfig.domain,
                                        credentialProvider,
                                        configOss,
                                    )

                                // 步骤2: 上传所有图片
                                uploadImagesAndSubmit()
                            }
                            is Resource.ErrorResult -> {
                                // A config failure ends the flow here: nothing is uploaded, and
                                // the message falls back to the localized OSS-config text.
                                val error =
                                    configResult.exception.message
                                        ?: StringResources.getLocalizedString(
                                            context,
                                            R.string.improve_error_get_oss_failed,
                                            _uiState.value.currentLanguage,
                                        )
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        uploadProgress = 0f,
                                        errorMessage = error,
                                    )
                                }
                            }
                            is Resource.Loading -> {
                                // 加载中，不做处理
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions from uploadImagesAndSubmit or submitDataToServer do not reach
                    // this catch, because each of those runs in its own launched coroutine with
                    // its own handler.
                    val error =
                        e.message
                            ?: StringResources.getLocalizedString(
                                context,
                                R.string.improve_error_operation_failed,
                                _uiState.value.currentLanguage,
                            )
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            uploadProgress = 0f,
                            errorMessage = error,
                        )
                    }
                }
            }
        }

        /**
         * 上传图片并提交数据
         */
        private fun uploadImagesAndSubmit() {
            // Reads the state snapshot once at the start, so edits the user makes during the
            // upload do not change which files are sent.
            viewModelScope.launch {
                val currentState = _uiState.value
                val fileUploadManager = FileUploadManager(context)

                try {
                    // Example: an own avatar plus two home photos gives 3, and no own avatar with
                    // no photos gives 0.
                    val totalImages = (if (currentState.avatarUri != null) 1 else 0) + currentState.homePhotoUris.size

                    // With nothing to upload and a non-empty system or random avatar URL, that URL
                    // is submitted directly with no photos. Otherwise the code falls through and
                    // submits with a null avatar URL, leaving submitDataToServer to apply its own
                    // fallbacks.
                    if (totalImages == 0) {
                        // 没有图片需要上传，使用系统头像URL
                        val systemAvatarUrl =
                            currentState.selectedSystemAvatarUrl
                                ?: currentState.randomAvatarUrl
                        if (!systemAvatarUrl.isNullOrEmpty()) {
                            submitDataToServer(systemAvatarUrl, emptyList())
                            return@launch
                        }
                    }

                    // avatarUrl holds either the uploaded URL or the system/random fallback.
                    // homePhotoUrls stays empty unless photos were uploaded.
                    var avatarUrl: String? = null
                    val homePhotoUrls = mutableListOf<String>()

                    // 上传头像
                    if (currentState.avatarUri != null) {
                        // The avatar's progress maps to 0.5 * p / totalImages. With 3 images, a
                        // callback value p of 0.6 shows 0.1.
                        val uploadedAvatarUrl =
                            uploadSingleFile(
                                fileUploadManager = fileUploadManager,
                                uri = currentState.avatarUri!!,
                                fileType = FileType.AVATAR,
                                onProgress = { progress ->
                                    _uiState.update { it.copy(uploadProgress = 0.5f * progress / totalImages) }
                                },
                            )
                        // A null result means the upload failed, and the whole submission stops
                        // before any photo is uploaded.
                        if (uploadedAvatarUrl != null) {
                            avatarUrl = uploadedAvatarUrl
                        } else {
                            val error =
                                StringResources.getLocalizedString(
                                    context,
                                    R.string.improve_error_update_avatar_failed,
                                    _uiState.value.currentLanguage,
                                )
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    uploadProgress = 0f,
                                    errorMessage = error,
                                )
                            }
                            return@launch
                        }
                    } else {
                        // 用户未选择头像，使用已选头像或随机头像
                        avatarUrl = currentState.selectedSystemAvatarUrl ?: currentState.randomAvatarUrl
                    }

                    // 上传首页照片
                    if (currentState.homePhotoUris.isNotEmpty()) {
                        // Photo progress advances once per finished photo. With an own avatar the
                        // photos fill the range from 0.5, so 1 of 2 gives 0.5 + 0.5 * 0.5 = 0.75.
                        // Without one they fill the whole range, so 1 of 2 gives 0.5.
                        val uploadedPhotoUrls =
                            uploadMultipleFiles(
                                fileUploadManager = fileUploadManager,
                                uris = currentState.homePhotoUris,
                                fileType = FileType.PHOTO,
                                onProgress = { completed, total ->
                                    val baseProgress = if (currentState.avatarUri != null) 0.5f else 0f
                                    val progress =
                                        baseProgress +
                                            completed.toFloat() / total * (if (currentState.avatarUri == null) 1f else 0.5f)
                                    _uiState.update { it.copy(uploadProgress = progress) }
                                },
                            )
                        // uploadMultipleFiles returns an empty list when any photo fails. Either
                        // check therefore catches a partial upload and stops without calling the
                        // server.
                        if (uploadedPhotoUrls.isEmpty() || uploadedPhotoUrls.size != currentState.homePhotoUris.size) {
                            val error =
                                StringResources.getLocalizedString(
                                    context,
                                    R.string.improve_error_operation_failed,
                                    _uiState.value.currentLanguage,
                                )
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    uploadProgress = 0f,
                                    errorMessage = error,
                                )
                            }
                            return@launch
                        }
                        // The photo URLs keep the order of homePhotoUris, because
                        // uploadMultipleFiles appends them in loop order.
                        homePhotoUrls.addAll(uploadedPhotoUrls)
                    }

                    // 提交数据到服务器
                    submitDataToServer(avatarUrl, homePhotoUrls)
                } catch (e: Exception) {
                    // Catches exceptions raised in this coroutine, such as a failed temp-file copy
                    // or compression inside uploadSingleFile.
                    val error =
                        e.message
                            ?: StringResources.getLocalizedString(
                                context,
                                R.string.improve_error_operation_failed,
                                _uiState.value.currentLanguage,
                            )
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            uploadProgress = 0f,
                            errorMessage = error,
                        )
                    }
                }
            }
        }

        /**
         * 上传多张文件
         */
        private suspend fun uploadMultipleFiles(
            fileUploadManager: FileUploadManager,
            uris: List<Uri>,
            fileType: FileType,
            onProgress: ((Int, Int) -> Unit)? = null,
        ): List<String> {
            // Uploads strictly one after another, never in parallel, and stops at the first
            // failure.
            if (uris.isEmpty()) return emptyList()

            val results = mutableListOf<String>()

            for ((index, uri) in uris.withIndex()) {
                val result =
                    uploadSingleFile(
                        fileUploadManager = fileUploadManager,
                        uri = uri,
                        fileType = fileType,
                        onProgress = null,
                    )

                if (result != null) {
                    results.add(result)
                } else {
                    // Files already uploaded are not reported back, so callers see the failure of
                    // any one photo as failure of the whole set.
                    return emptyList() // 任何一张失败，返回空列表
                }
                // Called only after a success, with the count finished so far. For 3 URIs it
                // reports (1,3), (2,3) and (3,3).
                onProgress?.invoke(index + 1, uris.size)
            }

            return results
        }

        /**
         * 上传单个文件
         */
        private suspend fun uploadSingleFile(
            fileUploadManager: FileUploadManager,
            uri: Uri,
            fileType: FileType,
            onProgress: ((Float) -> Unit)? = null,
        ): String? {
            // 将 uri 复制为临时文件
            val srcFile =
                withContext(Dispatchers.IO) {
                    // Copying the content URI into a temp file does blocking I/O, so it runs on
                    // Dispatchers.IO. Compression runs on Dispatchers.Default.
                    MediaCompressHelper.copyUriToTempFile(context, uri)
                }

            // 压缩图片
            val compressedFile =
                withContext(Dispatchers.Default) {
                    // When the compressed result is the same File as srcFile, the cleanup below
                    // deletes it only once.
                    MediaCompressHelper.compressImage(srcFile, context)
                }

            // Turns the callback-based upload into a suspending call. The coroutine waits until
            // one of the two callbacks resumes it with the URL or with null, and each callback
            // must resume only once, since suspendCoroutine throws on a second resume.
            return suspendCoroutine { continuation ->
                val onSuccess = { url: String ->
                    srcFile.delete()
                    if (compressedFile != srcFile) compressedFile.delete()
                    continuation.resume(url)
                }
                // The error text is dropped, so callers see a failure only as null. Both temp
                // files are removed on either outcome.
                val onFailed = { error: String ->
                    srcFile.delete()
                    if (compressedFile != srcFile) compressedFile.delete()
                    continuation.resume(null)
                }

                // Called on FileUploadManager itself, with the compressed file rather than the
                // copied original.
                FileUploadManager.uploadFile(
                    file = compressedFile,
                    fileType = fileType,
                    onProgress = onProgress,
                    onUploaded = onSuccess,
                    onFailed = onFailed,
                )
            }
        }

        // ===== Actions =====

        fun updateAvatarUri(uri: Uri?) {
            // Choosing an own image clears the previous error. Any selected system avatar stays in
            // state, but a non-null avatarUri takes priority in uploadImagesAndSubmit.
            _uiState.update { it.copy(avatarUri = uri, errorMessage = null) }
        }

        // Example: with 3 photos already added and 3 newly picked, remainingSlots is 1. The first
        // picked URI is added, then the ignored-photos message is shown.
        fun addHomePhotos(uris: List<Uri>) {
            val currentPhotos = _uiState.value.homePhotoUris.toMutableList()
            val remainingSlots = MAX_HOME_PHOTOS - currentPhotos.size

            // At the limit nothing is added, and the max-photos message replaces any current
            // error.
            if (remainingSlots <= 0) {
                // 已达到最大数量，直接返回
                val currentState = _uiState.value
                _uiState.update {
                    it.copy(
                        errorMessage =
                            StringResources.getLocalizedString(
                                context,
                                R.string.improve_error_max_home_photos,
                                currentState.currentLanguage,
                                MAX_HOME_PHOTOS,
                            ),
                    )
                }
                return
            }

            // 只添加剩余可添加的数量
            val urisToAdd = uris.take(remainingSlots)
            currentPhotos.addAll(urisToAdd)

            // Clears any earlier error when photos are added. The check below may set a new one
            // right after.
            _uiState.update {
                it.copy(
                    homePhotoUris = currentPhotos,
                    errorMessage = null,
                )
            }

            if (uris.size > remainingSlots) {
                val currentState = _uiState.value
                _uiState.update {
                    it.copy(
                        errorMessage =
                            StringResources.getLocalizedString(
                                context,
                                R.string.improve_error_max_photos_ignored,
                                currentState.currentLanguage,
                                MAX_HOME_PHOTOS,
                            ),
                    )
                }
            }
        }

        // An index outside 0 until size leaves the state untouched, so a stale index from the UI
        // is ignored.
        fun removeHomePhoto(index: Int) {
            _uiState.update { state ->
                val currentPhotos = state.homePhotoUris.toMutableList()
                if (index >= 0 && index < currentPhotos.size) {
                    currentPhotos.removeAt(index)
                    state.copy(homePhotoUris = currentPhotos)
                } else {
                    state
                }
            }
        }

        // Opens the dialog first, then fetches the list only when it is empty, so a list loaded
        // once is reused on later opens.
        fun showSystemAvatarDialog() {
            _uiState.update { it.copy(showSystemAvatarDialog = true) }
            // 加载系统头像列表（如果还未加载）
            if (_uiState.value.systemAvatarList.isEmpty()) {
                loadSystemAvatars()
            }
        }

        fun hideSystemAvatarDialog() {
            _uiState.update { it.copy(showSystemAvatarDialog = false) }
        }

        // Clearing avatarUri makes the system URL the avatar source, since an own image would
        // otherwise win during upload. The dialog closes in the same update.
        fun selectSystemAvatar(url: String) {
            _uiState.update {
                it.copy(
                    selectedSystemAvatarUrl = url,
                    avatarUri = null, // 清除已选择的图片URI
                    showSystemAvatarDialog = false,
                )
            }
        }

        fun clearError() {
            _uiState.update { it.copy(errorMessage = null) }
        }

        // Entry point for submission. It requires an own image, a random avatar URL or a selected
        // system avatar URL, with null or empty URLs counted as absent. Home photos are optional.
        fun validateAndSubmit() {
            val currentState = _uiState.value
            // 验证：用户必须选择自定义图片、已选系统头像或随机头像
            if (currentState.avatarUri == null &&
                currentState.randomAvatarUrl.isNullOrEmpty() &&
                currentState.selectedSystemAvatarUrl.isNullOrEmpty()
            ) {
                // On failure only errorMessage changes. No network request starts and isLoading
                // stays as it was.
                _uiState.update {
                    it.copy(
                        errorMessage =
                            StringResources.getLocalizedString(
                                context,
                                R.string.improve_error_upload_avatar,
                                currentState.currentLanguage,
                            ),
                    )
                }
                return
            }

            // 验证通过后，开始上传流程
            uploadAndSubmit()
        }
    }
