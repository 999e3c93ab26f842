/*
 * Drives a screen for reporting another user. It keeps one ReportUiState in a StateFlow, filled
 * from navigation arguments, the language stream and the report types fetched at startup. The UI
 * calls the public methods to pick a type, edit the text and add or remove images, and each change
 * swaps in a copied state. submitReport checks the form, then either submits at once or first
 * loads OSS settings, builds a client on OssHolder and uploads every image that has no URL yet
 * through FileUploadManager, submitting after the last one. imageUris and imageUrls stay
 * index-aligned, with an empty string marking an image not yet uploaded.
 */
package com.ixvera.globalchat.feature.report.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import localization.StringResources
import app.result.Resource
import upload.FileType
import upload.OssCredentialProvider
import upload.OssHolder

/**
 * Hilt builds this with the application context, the preferences and repository dependencies, and
 * the SavedStateHandle carrying the navigation arguments.
 */
@HiltViewModel
class ReportViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val preferencesManager: PreferencesManager,
        private val settingsRepository: SettingsRepository,
        private val authRepository: AuthRepository,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        // Every change reads _uiState.value, copies it and writes it back, so upload callbacks and
        // coroutines each replace the whole state object rather than editing a field in place.
        private val _uiState = MutableStateFlow(ReportUiState())
        val uiState: StateFlow<ReportUiState> = _uiState.asStateFlow()

        // Built from the application context and used only by uploadImagesAndSubmit.
        private val fileUploadManager = FileUploadManager(context)

        // Navigation arguments are written first, so the coroutines started next copy a state that
        // already holds the reported user.
        init {
            // A missing argument becomes an empty string, and doSubmitReport sends reportedUserId
            // unchanged.
            val reportedUserId = savedStateHandle.get<String>("userId") ?: ""
            val userNickname = savedStateHandle.get<String>("userNickname") ?: ""
            _uiState.value =
                _uiState.value.copy(
                    reportedUserId = reportedUserId,
                    reportedUserNickname = userNickname,
                )
            loadLanguage()
            loadReportTypes()
        }

        private fun loadLanguage() {
            // Collects for as long as viewModelScope lives, so every later value replaces
            // currentLanguage, which all localized error messages read.
            viewModelScope.launch {
                preferencesManager.flagsFlow.collect { lang ->
                    _uiState.value = _uiState.value.copy(currentLanguage = lang)
                }
            }
        }

        // Public so the screen can retry after a failure, and it clears any old errorMessage
        // before loading.
        fun loadReportTypes() {
            viewModelScope.launch {
                _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

                settingsRepository
                    .getReportTypes()
                    .collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                val types = result.data
                                // An empty type list gives "", which leaves selectedTypeId empty
                                // so submitReport reports that a type is required.
                                val firstId = types.firstOrNull()?.id ?: ""
                                // Keep an already selected type; otherwise default to the first one
                                _uiState.value =
                                    _uiState.value.copy(
                                        isLoading = false,
                                        reportTypes = types,
                                        selectedTypeId =
                                            if (_uiState.value.selectedTypeId.isNotEmpty()) _uiState.value.selectedTypeId else firstId,
                                    )
                            }

                            is Resource.ErrorResult -> {
                                // The exception's own message is preferred, and the localized
                                // fallback uses whatever language is current at that moment.
                                _uiState.value =
                                    _uiState.value.copy(
                                        isLoading = false,
                                        errorMessage = result.exception.message
                                            ?: StringResources.getString(context, R.string.report_type_loading_failed, _uiState.value.currentLanguage),
                                    )
                            }

                            is Resource.Loading -> {
                                _uiState.value = _uiState.value.copy(isLoading = true)
                            }
                        }
                    }
            }
        }

        // The id is stored without checking it against reportTypes.
        fun selectReportType(typeId: String) {
            _uiState.value = _uiState.value.copy(selectedTypeId = typeId)
        }

        fun updateContent(content: String) {
            // Keeps at most 200 characters, so a 250-character paste keeps its first 200 and
            // shorter text passes through unchanged.
            val trimmed = if (content.length > 200) content.substring(0, 200) else content
            _uiState.value = _uiState.value.copy(content = trimmed)
        }

        // The image total is capped at 6. With 4 images held and 5 picked, remaining is 2, so only
        // the first 2 picks are added and the rest are dropped without an error. With 6 held,
        // nothing is added and an error is set.
        fun addImages(uris: List<Uri>) {
            val current = _uiState.value.imageUris
            val remaining = 6 - current.size
            if (remaining <= 0) {
                _uiState.value = _uiState.value.copy(errorMessage = StringResources.getString(context, R.string.report_image_limit, _uiState.value.currentLanguage))
                return
            }
            val newUris = uris.take(remaining)
            val updatedUris = current + newUris
            val existingUrls = _uiState.value.imageUrls
            // One empty placeholder per new URI keeps imageUrls the same length as imageUris, so
            // index i in both lists describes the same image.
            val newUrls = List(newUris.size) { "" }
            _uiState.value =
                _uiState.value.copy(
                    imageUris = updatedUris,
                    imageUrls = existingUrls + newUrls,
                )
        }

        // An out-of-range index is ignored. Otherwise the same position is removed from both lists
        // so they stay aligned.
        fun removeImage(index: Int) {
            val currentUris = _uiState.value.imageUris.toMutableList()
            val currentUrls = _uiState.value.imageUrls.toMutableList()
            if (index in currentUris.indices) {
                currentUris.removeAt(index)
                // The URL list may be shorter than the URI list, so its removal is guarded
                // separately.
                if (index in currentUrls.indices) currentUrls.removeAt(index)
                _uiState.value =
                    _uiState.value.copy(
                        imageUris = currentUris,
                        imageUrls = currentUrls,
                    )
            }
        }

        // Checks run in order, type first and then content, and the first failure sets
        // errorMessage and returns before any network call.
        fun submitReport() {
            val state = _uiState.value
            if (state.selectedTypeId.isEmpty()) {
                _uiState.value = _uiState.value.copy(errorMessage = StringResources.getString(context, R.string.report_type_required, state.currentLanguage))
                return
            }
            if (state.content.isEmpty()) {
                _uiState.value = _uiState.value.copy(errorMessage = StringResources.getString(context, R.string.report_content_required, state.currentLanguage))
                return
            }

            // Upload is needed when any picked image has no uploaded URL yet
            val needUpload =
                state.imageUris.isNotEmpty() &&
                    state.imageUris.indices.any { i ->
                        i >= state.imageUrls.size || state.imageUrls[i].isEmpty()
                    }

            // With three images and URLs ["a", "", ""], index 1 is empty, so the upload path runs.
            // With ["a", "b", "c"] the report is sent directly. A URL list shorter than the URI
            // list also counts as needing upload.
            if (needUpload) {
                uploadImagesAndSubmit()
                return
            }

            doSubmitReport()
        }

        private fun uploadImagesAndSubmit() {
            val uris = _uiState.value.imageUris
            if (uris.isEmpty()) return

            viewModelScope.launch {
                // isSubmitting is cleared here only on failure. On success it is left set until
                // doSubmitReport's result arrives.
                _uiState.value = _uiState.value.copy(isSubmitting = true, isUploading = true, errorMessage = null)

                try {
                    // Each Success emission builds a fresh client and runs the whole upload loop
                    // again.
                    authRepository.getOssConfig().collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                val config = result.data
                                // The config and the client are kept on OssHolder rather than in
                                // this ViewModel.
                                OssHolder.config = config
                                val credentialProvider = OssCredentialProvider(config)
                                val clientConfig =
                                    ClientConfiguration().apply {
                                        // Connect and socket timeouts are 15 seconds each, with up
                                        // to 5 concurrent requests and 2 retries per request.
                                        connectionTimeout = 15 * 1000
                                        socketTimeout = 15 * 1000
                                        maxConcurrentRequest = 5
                                        maxErrorRetry = 2
                                    }
                                OssHolder.client =
                                    OSSClient(
                                        context.applicationContext,
                                        config.domain,
                                        credentialProvider,
                                        clientConfig,
                                    )

                                // One mutable list is shared by every upload callback in this
                                // pass. Each URL is written at its image's index and then
                                // published to state.
                                val existingUrls = _uiState.value.imageUrls.toMutableList()
                                // Already-uploaded and newly uploaded images both raise
                                // completedCount, and the report is submitted when it reaches
                                // total. For example, with 3 images where the first already has a
                                // URL, the count is 1 straight away and the two uploads bring it
                                // to 3, which calls doSubmitReport.
                                var completedCount = 0
                                val total = uris.size

                                uris.forEachIndexed { index, uri ->
                                    if (index < existingUrls.size && existingUrls[index].isNotEmpty()) {
                                        completedCount++
                                        if (completedCount == total) {
                                            _uiState.value =
                                                _uiState.value.copy(
                                                    isUploading = false,
                                                    imageUrls = existingUrls,
                                                )
                                            doSubmitReport()
                                        }
                                    } else {
                                        // Progress callbacks are ignored, and failures only reset
                                        // the flags and show the error.
                                        fileUploadManager.uploadUri(
                                            uri = uri,
                                            fileType = FileType.PHOTO,
                                            onProgress = { },
                                            onUploaded = { url ->
                                                if (index !in existingUrls.indices) {
                                                    // Pads the list with empty strings so that assigning
                                                    // at index cannot go past its end.
                                                    while (existingUrls.size <= index) existingUrls.add("")
                                                }
                                                existingUrls[index] = url
                                                completedCount++
                                                if (completedCount == total) {
                                                    _uiState.value =
                                                        _uiState.value.copy(
                                                            isUploading = false,
                                                            imageUrls = existingUrls,
                                                        )
                                                    doSubmitReport()
                                                } else {
                                                    // Publishing partial results means that a later
                                                    // submitReport, for example after another image
                                                    // fails, skips images already uploaded.
                                                    _uiState.value = _uiState.value.copy(imageUrls = existingUrls)
                                                }
                                            },
                                            onFailed = { error ->
                                                _uiState.value =
                                                    _uiState.value.copy(
                                                        isSubmitting = false,
                                                        isUploading = false,
                                                        errorMessage = error,
                                                    )
                                            },
                                        )
                                    }
                                }
                            }

                            is Resource.ErrorResult -> {
                                // Failing to get the OSS settings stops the whole submission and
                                // clears both busy flags.
                                _uiState.value =
                                    _uiState.value.copy(
                                        isSubmitting = false,
                                        isUploading = false,
                                        errorMessage = result.exception.message
                                            ?: StringResources.getString(context, R.string.settings_load_failed, _uiState.value.currentLanguage),
                                    )
                            }

                            is Resource.Loading -> { /* 保持加载状态 */ }
                        }
                    }
                } catch (e: Exception) {
                    // Covers exceptions thrown while collecting or while building the client. It
                    // clears both busy flags and falls back to a localized message.
                    _uiState.value =
                        _uiState.value.copy(
                            isSubmitting = false,
                            isUploading = false,
                            errorMessage = e.message ?: StringResources.getString(context, R.string.settings_operation_failed, _uiState.value.currentLanguage),
                        )
                }
            }
        }

        // The state is read before the flags change, so the request uses the form values as they
        // were when this was called.
        private fun doSubmitReport() {
            viewModelScope.launch {
                val state = _uiState.value
                _uiState.value = _uiState.value.copy(isSubmitting = true, errorMessage = null, successMessage = null)

                // Empty placeholders are dropped and the rest are joined with commas, so ["u1",
                // "", "u2"] becomes "u1,u2", and no images gives "".
                val validUrls = state.imageUrls.filter { it.isNotEmpty() }
                val imagesJson = validUrls.joinToString(",")

                settingsRepository
                    .submitReport(
                        othUserId = state.reportedUserId,
                        reasonId = state.selectedTypeId,
                        urls = imagesJson,
                        contentText = state.content,
                    ).collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                // submitSuccess stays true until clearSuccessMessage resets it.
                                _uiState.value =
                                    _uiState.value.copy(
                                        isSubmitting = false,
                                        successMessage = result.data,
                                        submitSuccess = true,
                                    )
                            }

                            is Resource.ErrorResult -> {
                                _uiState.value =
                                    _uiState.value.copy(
                                        isSubmitting = false,
                                        errorMessage = result.exception.message
                                            ?: StringResources.getString(context, R.string.settings_operation_failed, _uiState.value.currentLanguage),
                                    )
                            }

                            is Resource.Loading -> {
                                // A Loading emission keeps the submit spinner on.
                                _uiState.value = _uiState.value.copy(isSubmitting = true)
                            }
                        }
                    }
            }
        }

        // Clears only the form fields. The reported user, report types, language, messages and
        // busy flags stay as they are, and because selectedTypeId becomes "", submitting requires
        // picking a type again.
        fun resetForm() {
            _uiState.value =
                _uiState.value.copy(
                    selectedTypeId = "",
                    content = "",
                    imageUris = emptyList(),
                    imageUrls = emptyList(),
                    uploadingImageIndex = -1,
                )
        }

        // Called by the UI after showing an error so the same message is not shown again.
        fun clearErrorMessage() {
            _uiState.value = _uiState.value.copy(errorMessage = null)
        }

        // Resets successMessage and submitSuccess together, so the success state is handled only
        // once.
        fun clearSuccessMessage() {
            _uiState.value = _uiState.value.copy(successMessage = null, submitSuccess = false)
        }
    }
