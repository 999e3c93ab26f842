package com.ixvera.globalchat.feature.square.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.media.compress.MediaCompressHelper
import strings.StringResources

class VoiceRecordViewModel : ViewModel() {
    /**
     * 上传视频到OSS，然后提交语音审核
     */
    private fun uploadVideoAndSubmit() {
        viewModelScope.launch {
            // Both phases are flagged at once and progress is zeroed, so a retry never shows stale
            // values.
            _uiState.update {
                it.copy(
                    isUploading = true,
                    isCompressing = true,
                    compressProgress = 0f,
                    uploadProgress = 0f
                )
            }

            try {
                val videoUri = _uiState.value.videoUri
                // With no video selected, both flags are cleared before returning, since they were
                // already set above.
                if (videoUri == null) {
                    _uiState.update {
                        it.copy(
                            errorMessage = StringResources.getString(context, R.string.improve_voice_upload_failed, it.currentLanguage),
                            isUploading = false,
                            isCompressing = false
                        )
                    }
                    return@launch
                }

                // 1. 压缩视频到临时文件
                val tempFile = MediaCompressHelper.copyUriToTempFile(context, videoUri)
                val compressedFile = MediaCompressHelper.compressVideo(context, tempFile) { progress ->
                    _uiState.update { it.copy(compressProgress = progress) }
                }

                // Only the compression phase ends here. isUploading stays true until the upload
                // callback or a config error clears it.
                _uiState.update { it.copy(isCompressing = false, compressProgress = 0f) }

                // 2. 获取OSS配置
                authRepository.ossConfig.collect { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            val ossConfig = result.data

                            // 3. 上传视频到OSS（用于检测）
                            uploadVideoToOss(compressedFile, ossConfig) { videoUrl ->
                                if (videoUrl != null) {
                                    // Success is the only path that sets uploadProgress to 1f.
                                    _uiState.update {
                                        it.copy(
                                            uploadedVideoUrl = videoUrl,
                                            isUploading = false,
                                            uploadProgress = 1f
                                        )
                                    }
                                } else {
                                    _uiState.update {
                                        it.copy(
                                            errorMessage = StringResources.getString(context, R.string.improve_voice_upload_failed, it.currentLanguage),
                                            isUploading = false
                                        )
                                    }
                                }
                            }
                        }
                        is NetworkResult.Error -> {
                            // A config error clears isUploading. Loading results change nothing,
                            // so the flags stay set meanwhile.
                            _uiState.update {
                                it.copy(
                                    errorMessage = StringResources.getString(context, R.string.improve_get_upload_config_failed, it.currentLanguage),
                                    isUploading = false
                                )
                            }
                        }
                        is NetworkResult.Loading -> {}
                    }
                }
            } catch (e: Exception) {
                // Any exception from copying, compressing or collecting the config lands here. The
                // exception's own message wins over the localized text, and both phase flags and
                // both progress values are reset.
                _uiState.update {
                    it.copy(
                        errorMessage = e.message ?: StringResources.getString(context, R.string.improve_voice_upload_failed, it.currentLanguage),
                        isUploading = false,
                        uploadProgress = 0f,
                        isCompressing = false,
                        compressProgress = 0f
                    )
                }
            }
        }
    }
}
