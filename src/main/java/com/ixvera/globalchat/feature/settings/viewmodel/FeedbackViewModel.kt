/*
 * Keeps the state of a feedback form (type, text, contact and up to six images) in one StateFlow
 * that the UI collects. Images live in two lists kept index for index, imageUris and imageUrls,
 * where an empty URL means that image has no uploaded address yet. uploadImage uploads one image,
 * and submitFeedback uploads whatever is missing before sending. Each upload path first fetches
 * the OSS config, stores it and a new OSSClient in OssHolder, and then passes the Uri to
 * fileUploadManager, whose callbacks write the URL back at the same index. doSubmitFeedback joins
 * the non-empty URLs and sends them with the form, turning each Resource result into flags and
 * messages.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import android.content.Context
import android.net.Uri
import localization.getString
import app.result.Resource
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import upload.FileType
import com.ixvera.globalchat.core.upload.FileUploadManager
import upload.OssCredentialProvider
import upload.OssHolder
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * Every change replaces _uiState with a copy instead of changing it in place, so collectors see
 * each step as a new value.
 */
@HiltViewModel
class FeedbackViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository
) : ViewModel() {
    
    /**
     * The only store of form state, written both from coroutines and from upload callbacks.
     */
    private val _uiState = MutableStateFlow(FeedbackUiState())
    val uiState: StateFlow<FeedbackUiState> = _uiState.asStateFlow()
    
    /**
     * One manager, built on the injected application context, serves both the single-image and
     * batch upload paths.
     */
    private val fileUploadManager = FileUploadManager(context)
    
    /**
     * Both calls only launch coroutines, so init returns at once.
     */
    init {
        loadLanguage()
        loadFeedbackTypes()
    }
    
    private fun loadLanguage() {
        viewModelScope.launch {
            // collect suspends for as long as flagsFlow stays open, so currentLanguage follows
            // each new value; every getString call below passes it to choose the message text.
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.value = _uiState.value.copy(currentLanguage = flags)
            }
        }
    }
    
    /**
     * Public, so the UI can retry; each call launches a new collection of the repository flow.
     */
    fun loadFeedbackTypes() {
        viewModelScope.launch {
            // Clears any old error before fetching, so a retry does not keep showing the last
            // failure.
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
            settingsRepository.getFeedbackTypes().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }
                    is Resource.Success -> {
                        // 找到"其它"分类，作为默认选择
                        val otherType = result.data.find { 
                            // Default pick: a type with sort 3 or a name holding either listed
                            // word, otherwise the first type. For [{sort 1}, {sort 3}] the second
                            // is chosen; an empty list gives null and so the id "".
                            it.sort == 3 || it.name.contains("其它") || it.name.contains("其他")
                        } ?: result.data.firstOrNull()
                        
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            feedbackTypes = result.data,
                            selectedTypeId = _uiState.value.selectedTypeId.ifEmpty { 
                                otherType?.id ?: "" 
                            }
                        )
                    }
                    is Resource.ErrorResult -> {
                        // The exception's own message wins; the localized text is used only when
                        // that message is null.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = result.exception.message 
                                ?: getString(context, R.string.feedback_record_load_failed, _uiState.value.currentLanguage)
                        )
                    }
                }
            }
        }
    }
    
    /**
     * The id is stored as given, with no check against feedbackTypes.
     */
    fun selectFeedbackType(typeId: String) {
        _uiState.value = _uiState.value.copy(selectedTypeId = typeId)
    }
    
    fun updateContent(content: String) {
        // Text over the limit is cut, not rejected: a 250-character input keeps its first 200
        // characters.
        val maxLength = 200
        val truncatedContent = if (content.length > maxLength) {
            content.substring(0, maxLength)
        } else {
            content
        }
        _uiState.value = _uiState.value.copy(content = truncatedContent)
    }
    
    /**
     * Stored as given; submitFeedback does not require it.
     */
    fun updateContact(contact: String) {
        _uiState.value = _uiState.value.copy(contact = contact)
    }
    
    /**
     * 添加图片（最多6张）
     */
    fun addImages(uris: List<Uri>) {
        // Example: with 4 images and 5 new uris, remainingSlots is 2, so only the first two uris
        // are added and three are dropped silently.
        val currentImages = _uiState.value.imageUris
        val maxImages = 6
        val remainingSlots = maxImages - currentImages.size
        
        // Already at six images, all the new uris are dropped and only the error message changes.
        if (remainingSlots <= 0) {
            _uiState.value = _uiState.value.copy(
                errorMessage = getString(context, R.string.feedback_max_images, _uiState.value.currentLanguage)
            )
            return
        }
        
        // 只添加剩余槽位数量的图片
        val newImages = currentImages + uris.take(remainingSlots)
        // imageUrls gets one empty string per added image, so both lists stay the same length and
        // each image keeps its index.
        _uiState.value = _uiState.value.copy(
            imageUris = newImages,
            imageUrls = _uiState.value.imageUrls + List(newImages.size - currentImages.size) { "" }
        )
    }
    
    /**
     * An out-of-range index does nothing; otherwise the same index is removed from both lists so
     * URLs stay matched to their images.
     */
    fun removeImage(index: Int) {
        val newImageUris = _uiState.value.imageUris.toMutableList()
        // 注意：_uiState.value.imageUrls 也需要同步删除，确保索引对应
        val newImageUrls = _uiState.value.imageUrls.toMutableList()
        
        if (index >= 0 && index < newImageUris.size) {
            newImageUris.removeAt(index)
            // Guards the case where imageUrls is shorter than imageUris, so removeAt cannot go
            // past its end.
            if (index < newImageUrls.size) {
                newImageUrls.removeAt(index)
            }
            
            _uiState.value = _uiState.value.copy(
                imageUris = newImageUris,
                imageUrls = newImageUrls
            )
        }
    }
    
    /**
     * 上传指定索引的图片
     */
    fun uploadImage(index: Int) {
        // The index is checked, and the uri read, before the coroutine starts; the URL is later
        // written to this same index.
        val imageUris = _uiState.value.imageUris
        if (index < 0 || index >= imageUris.size) return
        
        val uri = imageUris[index]
        
        viewModelScope.launch {
            // uploadingImageIndex tells the UI which image is busy; every exit path below resets
            // it to -1.
            _uiState.value = _uiState.value.copy(
                isUploading = true,
                uploadingImageIndex = index,
                errorMessage = null
            )
            
            // Catches exceptions thrown while fetching the config or building the client; upload
            // failures arrive through the error callback in doUploadImage instead.
            try {
                // 获取 OSS 配置
                val ossResource = authRepository.getOssConfig()
                // Only Success and ErrorResult act; other results such as Loading fall through to
                // the empty else.
                ossResource.collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            // OssHolder is shared state; this path and uploadImagesAndSubmit both
                            // overwrite its config and client on each success.
                            OssHolder.config = result.data
                            val credentials = OssCredentialProvider(result.data)
                            
                            // 15 * 1000 gives 15000 for both timeouts; at most 5 concurrent
                            // requests and 2 retries per failed request.
                            val conf = ClientConfiguration().apply {
                                connectionTimeout = 15 * 1000
                                socketTimeout = 15 * 1000
                                maxConcurrentRequest = 5
                                maxErrorRetry = 2
                            }
                            OssHolder.client = OSSClient(
                                context.applicationContext,
                                result.data.domain,
                                credentials,
                                conf
                            )
                            
                            // 上传单个图片
                            doUploadImage(uri, index)
                        }
                        is Resource.ErrorResult -> {
                            // Clears both upload markers so the UI leaves its uploading state
                            // before showing the error.
                            _uiState.value = _uiState.value.copy(
                                isUploading = false,
                                uploadingImageIndex = -1,
                                errorMessage = result.exception.message 
                                    ?: getString(context, R.string.feedback_get_oss_failed, _uiState.value.currentLanguage)
                            )
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                // Same reset as the ErrorResult branch, with a localized fallback when the
                // exception has no message.
                _uiState.value = _uiState.value.copy(
                    isUploading = false,
                    uploadingImageIndex = -1,
                    errorMessage = e.message ?: getString(context, R.string.feedback_upload_failed, _uiState.value.currentLanguage)
                )
            }
        }
    }
    
    /**
     * 上传单个图片
     */
    private fun doUploadImage(uri: Uri, index: Int) {
        // Callbacks in order are progress (ignored), success with the URL, and failure with a
        // message string.
        fileUploadManager.uploadUri(
            uri,
            FileType.PHOTO,
            { _ -> },
            { url ->
                val newImageUrls = _uiState.value.imageUrls.toMutableList()
                // 确保列表足够大
                while (newImageUrls.size <= index) {
                    // Pads with empty strings when the list is too short: index 3 with a list of
                    // size 1 grows it to size 4 before the write.
                    newImageUrls.add("")
                }
                // Writes only this image's slot, so URLs already uploaded for other images stay as
                // they are.
                newImageUrls[index] = url
                
                _uiState.value = _uiState.value.copy(
                    isUploading = false,
                    uploadingImageIndex = -1,
                    imageUrls = newImageUrls
                )
            },
            { error ->
                _uiState.value = _uiState.value.copy(
                    isUploading = false,
                    uploadingImageIndex = -1,
                    errorMessage = error
                )
            }
        )
    }
    
    /**
     * Checks run in order (type, then content), and the first failure sets the error and returns
     * without sending.
     */
    fun submitFeedback() {
        val currentState = _uiState.value
        
        // 验证
        if (currentState.selectedTypeId.isEmpty()) {
            _uiState.value = currentState.copy(
                errorMessage = getString(context, R.string.feedback_type_required, currentState.currentLanguage)
            )
            return
        }
        
        if (currentState.content.isEmpty()) {
            _uiState.value = currentState.copy(
                errorMessage = getString(context, R.string.feedback_content_required, currentState.currentLanguage)
            )
            return
        }
        
        // 检查图片是否需要上传
        val needUpload = currentState.imageUris.withIndex().any { (index, _) ->
            index >= currentState.imageUrls.size || currentState.imageUrls[index].isEmpty()
        }
        
        // Example: 3 images with urls ["a", "", ""] have empty slots at indexes 1 and 2, so all
        // missing images are uploaded first; with no images, or every slot filled, the form is
        // sent at once.
        if (currentState.imageUris.isNotEmpty() && needUpload) {
            uploadImagesAndSubmit()
        } else {
            doSubmitFeedback()
        }
    }
    
    /**
     * The uri list is read once here, so images added after this call are not part of this batch.
     */
    private fun uploadImagesAndSubmit() {
        val currentState = _uiState.value
        val uris = currentState.imageUris
        
        // With no images there is nothing to upload and nothing is sent from here.
        if (uris.isEmpty()) return
        
        viewModelScope.launch {
            // isSubmitting is set here already, so the UI shows submitting for the whole upload
            // phase; doSubmitFeedback later sets it again.
            _uiState.value = _uiState.value.copy(
                isSubmitting = true,
                isUploading = true,
                errorMessage = null
            )
            
            try {
                // 获取 OSS 配置
                val ossResource = authRepository.getOssConfig()
                ossResource.collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            OssHolder.config = result.data
                            val credentials = OssCredentialProvider(result.data)
                            
                            val conf = ClientConfiguration().apply {
                                connectionTimeout = 15 * 1000
                                socketTimeout = 15 * 1000
                                maxConcurrentRequest = 5
                                maxErrorRetry = 2
                            }
                            OssHolder.client = OSSClient(
                                context.applicationContext,
                                result.data.domain,
                                credentials,
                                conf
                            )
                            
                            // 上传所有未上传的图片
                            var uploadedCount = 0
                            // The count includes images that already have URLs, and the skip
                            // branch below counts those too.
                            val totalCount = uris.size
                            // A working copy of the URLs that the success callbacks fill in,
                            // shared by all uploads in the batch.
                            val newImageUrls = _uiState.value.imageUrls.toMutableList()
                            
                            // Uploads run concurrently; their callbacks, on the OSS SDK's threads,
                            // take turns on newImageUrls and uploadedCount. The feedback is
                            // submitted only when uploadedCount reaches totalCount, so a single
                            // failed upload stops the submit for the whole batch.
                            uris.forEachIndexed { index, uri ->
                                // 检查是否已经上传过
                                if (index < newImageUrls.size && newImageUrls[index].isNotEmpty()) {
                                    // 已经上传过，跳过
                                    uploadedCount++
                                    if (uploadedCount == totalCount) {
                                        // Hit only when the last image to be counted is one that
                                        // was already uploaded; the URLs are published and the
                                        // form is sent.
                                        _uiState.value = _uiState.value.copy(
                                            isUploading = false,
                                            imageUrls = newImageUrls
                                        )
                                        doSubmitFeedback()
                                    }
                                    // Acts as continue, going on to the next image without
                                    // starting an upload.
                                    return@forEachIndexed
                                }
                                
                                // 上传图片
                                fileUploadManager.uploadUri(
                                    uri,
                                    FileType.PHOTO,
                                    { _ -> },
                                    { url -> synchronized(newImageUrls) {
                                        // 确保列表足够大
                                        while (newImageUrls.size <= index) {
                                            // Pads the shared list as doUploadImage does, so the
                                            // write below has a slot at this index.
                                            newImageUrls.add("")
                                        }
                                        // Each callback writes only its own index, so uploads may
                                        // finish in any order.
                                        newImageUrls[index] = url
                                        
                                        // Increased inside the lock, so two callbacks finishing
                                        // together cannot both read the same count.
                                        uploadedCount++
                                        if (uploadedCount == totalCount) {
                                            // The last upload to finish publishes the full list
                                            // and sends the form once.
                                            _uiState.value = _uiState.value.copy(
                                                isUploading = false,
                                                imageUrls = newImageUrls
                                            )
                                            doSubmitFeedback()
                                        } else {
                                            // An upload that is not last only publishes the partly
                                            // filled list, so the UI can show progress.
                                            _uiState.value = _uiState.value.copy(
                                                imageUrls = newImageUrls
                                            )
                                        }
                                    } },
                                    { error ->
                                        _uiState.value = _uiState.value.copy(
                                            isSubmitting = false,
                                            isUploading = false,
                                            errorMessage = error
                                        )
                                    }
                                )
                            }
                        }
                        is Resource.ErrorResult -> {
                            // A config failure ends both flags, since nothing was uploaded and
                            // nothing is sent.
                            _uiState.value = _uiState.value.copy(
                                isSubmitting = false,
                                isUploading = false,
                                errorMessage = result.exception.message 
                                    ?: getString(context, R.string.feedback_get_oss_failed, _uiState.value.currentLanguage)
                            )
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                // Same as the ErrorResult branch, with the upload-failed text as the fallback.
                _uiState.value = _uiState.value.copy(
                    isSubmitting = false,
                    isUploading = false,
                    errorMessage = e.message ?: getString(context, R.string.feedback_upload_failed, _uiState.value.currentLanguage)
                )
            }
        }
    }
    
    /**
     * Reads the state when the coroutine runs, so URLs published by the batch path just before the
     * call are included.
     */
    private fun doSubmitFeedback() {
        viewModelScope.launch {
            val currentState = _uiState.value
            _uiState.value = currentState.copy(
                isSubmitting = true,
                errorMessage = null,
                successMessage = null
            )
            
            // 拼接图片URL（逗号分隔）
            val imgPrv = currentState.imageUrls
                .filter { it.isNotEmpty() }
                .joinToString(",")
            
            // imgPrv drops empty slots: urls ["a", "", "b"] become "a,b", and no URLs give an
            // empty string.
            settingsRepository.addFeedback(
                currentState.selectedTypeId,
                currentState.content,
                currentState.contact,
                imgPrv
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Loading only keeps the submitting flag on; the form stays as it was.
                        _uiState.value = _uiState.value.copy(isSubmitting = true)
                    }
                    is Resource.Success -> {
                        // successMessage and submitSuccess are set together here and cleared
                        // together by clearSuccessMessage.
                        _uiState.value = _uiState.value.copy(
                            isSubmitting = false,
                            successMessage = result.data,
                            submitSuccess = true
                        )
                    }
                    is Resource.ErrorResult -> {
                        // Leaves the form as it is, so the user can send it again after the error.
                        _uiState.value = _uiState.value.copy(
                            isSubmitting = false,
                            errorMessage = result.exception.message 
                                ?: getString(context, R.string.feedback_submit_failed, _uiState.value.currentLanguage)
                        )
                    }
                }
            }
        }
    }
    
    /**
     * Only clears the message; no other part of the state changes.
     */
    fun clearErrorMessage() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }
    
    fun clearSuccessMessage() {
        // Also clears submitSuccess, so a later success is seen as a new event.
        _uiState.value = _uiState.value.copy(successMessage = null, submitSuccess = false)
    }
    
    // 重置表单
    fun resetForm() {
        // Clears the form fields and both image lists but keeps feedbackTypes, language, messages
        // and the loading, uploading and submitting flags.
        _uiState.value = _uiState.value.copy(
            selectedTypeId = "",
            content = "",
            contact = "",
            imageUris = emptyList(),
            imageUrls = emptyList(),
            uploadingImageIndex = -1
        )
    }
}
