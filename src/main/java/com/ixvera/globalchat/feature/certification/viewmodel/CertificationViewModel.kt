/*
 * Drives an identity-certification form: it keeps the form in one state flow, validates it along
 * one of three submit paths, uploads ID photos when needed, and submits a certification request
 * through the auth repository. Every input change and every outcome is written into _uiState as a
 * copy of the current CertificationUiState, so the screen reads a single snapshot from uiState.
 * The photo paths first collect the OSS config flow with a collector object that receives this
 * view model, while the manual path submits straight away. Results and errors end up in isLoading,
 * uploadProgress and errorMessage. Submitted values are cached in DataStore, and a collector
 * started at construction merges the cached text fields back into the state.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.ixvera.globalchat.data.local.saveCertificationBirthday
import com.ixvera.globalchat.data.local.saveCertificationValidity
import com.ixvera.globalchat.data.local.saveCertificationCardNum
import com.ixvera.globalchat.data.local.saveCertificationRealName
import com.ixvera.globalchat.data.local.saveCertificationNational
import com.ixvera.globalchat.data.local.saveCertificationPortrait
import com.ixvera.globalchat.data.local.saveCertificationRealType
import com.ixvera.globalchat.data.local.saveCertificationType
import com.ixvera.globalchat.data.local.saveCertificationAuditStatus
import androidx.datastore.preferences.core.edit
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.CertificationRequest
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.StringResources
import upload.FileType
import javax.inject.Inject

/**
 * Built by Hilt. The application context serves DataStore access, localized string lookup and
 * FileUploadManager, so no screen context is held here.
 */
@HiltViewModel
class CertificationViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: AuthRepository
) : ViewModel() {
    
    companion object {
        /** 认证方式：手动填写。 */
        const val CERTIFICATION_TYPE_MANUAL = 0
        
        /** 认证方式：拍照识别。 */
        const val CERTIFICATION_TYPE_PHOTO = 1
    }

    /**
     * Internal, so other code in the same module can also write the state. Every change here goes
     * through update, which applies each copy against the latest value.
     */
    internal val _uiState = MutableStateFlow(CertificationUiState())
    val uiState: StateFlow<CertificationUiState> = _uiState.asStateFlow()

    /**
     * Both loaders launch their own coroutines and finish in no fixed order. Until the language
     * arrives, s() resolves strings with the default currentLanguage.
     */
    init {
        // 读取当前语言类型
        loadLanguageType()

        // The cache collector keeps running for the view model's lifetime. Every later DataStore
        // write, including the one in cacheCertificationAfterSubmit, is therefore merged into the
        // state again.
        loadCertificationCache()
    }

    /**
     * 从 DataStore 读取认证缓存并合并到 UI 状态。
     */
    private fun loadCertificationCache() {
        viewModelScope.launch {
            // context.dataStore is read with preferencesManager in scope. The resulting data flow
            // emits a whole preferences snapshot on each change.
            val data = with(preferencesManager) { context.dataStore }.data
            // combine with more than five flows hands the latest values over as an array, hence
            // the index-based casts below, whose positions must follow the order of the seven map
            // calls. Absent keys fall back to 0 or "", so a store with no cached certification
            // emits a cache of defaults.
            combine(
                data.map { it[PreferencesManager.PreferenceKeys.certAuditStatusKey] ?: 0 }, // 审核状态
                data.map { it[PreferencesManager.PreferenceKeys.certPortraitImgKey] ?: "" }, // 人像面
                data.map { it[PreferencesManager.PreferenceKeys.certNationalImgKey] ?: "" }, // 国徽面
                data.map { it[PreferencesManager.PreferenceKeys.certRealNameKey] ?: "" }, // 真实姓名
                data.map { it[PreferencesManager.PreferenceKeys.certCardNumKey] ?: "" }, // 证件号
                data.map { it[PreferencesManager.PreferenceKeys.certValidityKey] ?: "" }, // 有效期
                data.map { it[PreferencesManager.PreferenceKeys.certBirthdayKey] ?: "" } // 生日
            ) {
                CertCache(
                    auditStatus = it[0] as Int,
                    portrait = it[1] as String,
                    national = it[2] as String,
                    realName = it[3] as String,
                    cardNum = it[4] as String,
                    validity = it[5] as String,
                    birthday = it[6] as String
                )
            }.collect { cache ->
                _uiState.update {
                    // Only the four text fields are merged, and an empty cached value keeps what
                    // the state already holds. With a cached realName of "" and a typed "Li", the
                    // state keeps "Li"; a non-empty cached name replaces the typed one on every
                    // emission.
                    it.copy(
                        realName = cache.realName.ifEmpty { it.realName },
                        idNumber = cache.cardNum.ifEmpty { it.idNumber },
                        validity = cache.validity.ifEmpty { it.validity },
                        birthday = cache.birthday.ifEmpty { it.birthday }
                    )
                }
            }
        }
    }

    /**
     * Snapshot of the cached certification keys. The defaults match the fallbacks used when a key
     * is absent.
     */
    data class CertCache(
        val auditStatus: Int = 0,
        val portrait: String = "",
        val national: String = "",
        val realName: String = "",
        val cardNum: String = "",
        val validity: String = "",
        val birthday: String = ""
    )

    /**
     * Each update setter replaces one field and leaves errorMessage untouched, so an earlier error
     * stays until clearError runs or a submit passes validation.
     */
    fun updateName(name: String) {
        _uiState.update { it.copy(realName = name) }
    }

    fun updateIdNumber(idNumber: String) {
        _uiState.update { it.copy(idNumber = idNumber) }
    }

    fun updateIdCardPortrait(uri: Uri?) {
        _uiState.update { it.copy(idCardPortraitUri = uri) }
    }

    fun updateIdCardEmblem(uri: Uri?) {
        _uiState.update { it.copy(idCardEmblemUri = uri) }
    }

    fun updateNationality(nationality: String) {
        _uiState.update { it.copy(nationality = nationality) }
    }

    fun updateValidity(validity: String) {
        _uiState.update { it.copy(validity = validity) }
    }

    fun updateBirthday(birthday: String) {
        _uiState.update { it.copy(birthday = birthday) }
    }

    /**
     * isIdCardType is true only for the exact string "idcard". Any other type, unknown ones
     * included, makes validateForm demand nationality and a handheld photo instead of the ID-card
     * photos.
     */
    fun updateCertificationType(type: String) {
        _uiState.update {
            it.copy(
                certificationType = type,
                isIdCardType = type == "idcard"
            )
        }
    }

    fun updateHandheldPhoto(uri: Uri?) {
        _uiState.update { it.copy(handheldPhotoUri = uri) }
    }

    /**
     * Clear cached certification data
     */
    fun clearCachedCertification() {
        // The form is cleared at once, before the DataStore write below finishes. Nationality,
        // certification type and the handheld photo keep their values. Because the cache collector
        // ignores empty values, the emission caused by this write leaves the cleared fields empty.
        _uiState.update { it.copy(
            realName = "",
            idNumber = "",
            validity = "",
            birthday = "",
            idCardPortraitUri = null,
            idCardEmblemUri = null
        ) }
        viewModelScope.launch {
            // Clear cached data: the same keys cacheCertificationAfterSubmit writes for portrait,
            // national, real name, card number, validity and birthday. Audit status, certification
            // type and real type are left as they were.
            preferencesManager.run { context.dataStore }.edit {
                it.saveCertificationPortrait("")
                it.saveCertificationNational("")
                it.saveCertificationRealName("")
                it.saveCertificationCardNum("")
                it.saveCertificationValidity("")
                it.saveCertificationBirthday("")
            }
        }
    }

    /**
     * 校验表单后获取 OSS 配置，再上传证件照片并提交认证信息。
     *
     * [onSuccess] 由调用方决定提交成功后的后续动作。
     */
    fun submitCertification(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // A failed validation sets errorMessage and returns before isLoading is set.
            if (!validateForm()) return@launch
            // Loading starts only once validation has passed, and progress restarts at 0 for the
            // upload that may follow.
            _uiState.update { it.copy(isLoading = true, errorMessage = null, uploadProgress = 0f) }
            try {
                // Any exception thrown while collecting, whether by the repository or by the
                // collector, lands in the catch below. A null exception message falls back to the
                // localized generic failure text.
                authRepository.getOssConfig().collect(SubmitCertificationCollector(this@CertificationViewModel, onSuccess))
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = e.message ?: s(R.string.cert_submit_failed)
                    )
                }
            }
        }
    }

    /**
     * 提交手动填写的认证信息（证件号 / 有效期 / 出生日期），不上传照片。
     */
    fun submitManualCertification(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // validateManualForm sets its own error message, so nothing else in the state changes
            // on failure.
            if (!validateManualForm()) return@launch
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            try {
                // The snapshot is taken after isLoading is set. The collector therefore gets the
                // same values the request was built from, even if the form is edited meanwhile.
                val currentState = _uiState.value
                // A builder is picked by the type string. idcard and unknown types build the same
                // ID-card request with empty image URLs, while the other three also send validity
                // and birthday.
                val request = when (currentState.certificationType) {
                    "idcard" -> CertificationRequest.createIdCardRequest(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        portraitImg = "",
                        nationalImg = ""
                    )
                    "hkmacaopass" -> CertificationRequest.createHkMacaoPassRequest(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        validity = currentState.validity,
                        birthday = currentState.birthday
                    )
                    "passport" -> CertificationRequest.createPassportManualRequest(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        validity = currentState.validity,
                        birthday = currentState.birthday
                    )
                    "residence" -> CertificationRequest.createResidenceRequest(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        validity = currentState.validity,
                        birthday = currentState.birthday
                    )
                    else -> CertificationRequest.createIdCardRequest(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        portraitImg = "",
                        nationalImg = ""
                    )
                }
                authRepository.submitCertification(request).collect(SubmitManualCertificationCollector(this@CertificationViewModel, currentState, onSuccess))
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = e.message ?: s(R.string.cert_submit_failed)
                    )
                }
            }
        }
    }

    /** 上传进度：已完成数 / 总数 */
    fun setUploadProgress(uploaded: Int, total: Int) {
        // Float division: 1 of 2 gives 0.5. A total of 0 gives NaN, or Infinity when uploaded is
        // positive, rather than 0.
        _uiState.update { it.copy(uploadProgress = uploaded.toFloat() / total) }
    }

    /**
     * 上传人像面与国徽面照片，完成后提交认证信息。
     */
    internal fun uploadImages(onSuccess: () -> Unit) {
        // The state is read once, so later edits do not change which photos are uploaded.
        val currentState = _uiState.value
        // A new upload manager is built on the application context for each call.
        val fileUploadManager = FileUploadManager(context)

        // The order is portrait, emblem, then the handheld photo, but the handheld photo only for
        // non-ID-card types. submitCertificationData reads URLs at positions 0 and 1. If the
        // portrait is missing, the emblem URL becomes position 0 and is sent as portraitImg.
        val photoUris = buildList {
            currentState.idCardPortraitUri?.let { add(it) }
            currentState.idCardEmblemUri?.let { add(it) }
            if (!currentState.isIdCardType) currentState.handheldPhotoUri?.let { add(it) }
        }

        // An empty list clears loading here, since no upload callback would ever run to end it.
        if (photoUris.isEmpty()) {
            _uiState.update {
                it.copy(isLoading = false, errorMessage = s(R.string.cert_error_no_images_to_upload))
            }
            return
        }

        // onTotal gets completed and total counts, so 2 of 3 done gives about 0.67. onAllSuccess
        // passes the URL list on without touching isLoading. onAnyFail shows the upload's own
        // error text and resets progress.
        fileUploadManager.uploadAll(
            uris = ArrayList(photoUris),
            onTotal = { completed, total ->
                val progress = completed.toFloat() / total
                _uiState.update { it.copy(uploadProgress = progress) }
            },
            onAllSuccess = { urls ->
                submitCertificationData(urls, onSuccess)
            },
            onAnyFail = { error ->
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = error,
                        uploadProgress = 0f
                    )
                }
            }
        )
    }

    /**
     * Upload idcard photos, then submit certification data
     */
    fun uploadPhotosAndSubmit(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // Only the two ID-card photos are checked on this path. Name and number are not
            // validated here, unlike in submitCertification.
            if (!validatePhotos()) return@launch
            _uiState.update { it.copy(isLoading = true, errorMessage = null, uploadProgress = 0f) }
            try {
                // Same loading reset and exception handling as submitCertification, but with the
                // collector meant for this path.
                authRepository.getOssConfig().collect(UploadPhotosAndSubmitCollector(this@CertificationViewModel, onSuccess))
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(isLoading = false, errorMessage = e.message ?: s(R.string.cert_submit_failed))
                }
            }
        }
    }

    /**
     * Returns at the first missing photo, so one message shows at a time.
     */
    private fun validatePhotos(): Boolean {
        val state = _uiState.value
        // Only portrait and emblem are required here
        if (state.idCardPortraitUri == null) return showError(R.string.cert_error_portrait_empty)
        if (state.idCardEmblemUri == null) return showError(R.string.cert_error_emblem_empty)
        return true
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    private fun submitCertificationData(uploadedUrls: List<String>, onSuccess: () -> Unit) {
        // Starts its own coroutine, so callers such as the upload callback in uploadImages return
        // at once.
        viewModelScope.launch {
            // The state is read when the upload finishes, so edits made during the upload are what
            // gets sent.
            val currentState = _uiState.value
            try {
                // A missing URL becomes "" through getOrElse. Only passport also sends
                // nationality, and idcard and unknown types share the ID-card builder.
                val request = when (currentState.certificationType) {
                    "idcard" -> CertificationRequest.createIdCardRequest(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        portraitImg = uploadedUrls.getOrElse(0) { "" },
                        nationalImg = uploadedUrls.getOrElse(1) { "" }
                    )
                    "passport" -> CertificationRequest.createPassportRequest(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        portraitImg = uploadedUrls.getOrElse(0) { "" },
                        nationalImg = uploadedUrls.getOrElse(1) { "" },
                        nationality = currentState.nationality
                    )
                    "hkmacaopass" -> CertificationRequest.createHkMacaoPassRequestWithPhotos(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        portraitImg = uploadedUrls.getOrElse(0) { "" },
                        nationalImg = uploadedUrls.getOrElse(1) { "" }
                    )
                    "residence" -> CertificationRequest.createResidenceRequestWithPhotos(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        portraitImg = uploadedUrls.getOrElse(0) { "" },
                        nationalImg = uploadedUrls.getOrElse(1) { "" }
                    )
                    else -> CertificationRequest.createIdCardRequest(
                        realName = currentState.realName,
                        cardNum = currentState.idNumber,
                        portraitImg = uploadedUrls.getOrElse(0) { "" },
                        nationalImg = uploadedUrls.getOrElse(1) { "" }
                    )
                }
                // The collector receives the state snapshot and the whole URL list, including any
                // URL after position 1.
                authRepository.submitCertification(request).collect(SubmitCertificationDataCollector(this@CertificationViewModel, currentState, uploadedUrls, onSuccess))
            } catch (e: Exception) {
                // Unlike the manual path, a failure here also resets uploadProgress to 0.
                _uiState.update {
                    it.copy(isLoading = false, errorMessage = e.message ?: s(R.string.cert_submit_failed), uploadProgress = 0f)
                }
            }
        }
    }

    /**
     * 切换是否为身份证认证
     * 
     * @param isIdCard true = 身份证认证，false = 其他证件认证
     */
    fun switchCertificationType(isIdCard: Boolean) {
        // Only isIdCardType changes and certificationType stays as it was. After this call,
        // validateForm, which reads the flag, and the request builders, which read the string, can
        // follow different document types.
        _uiState.update {
            it.copy(isIdCardType = isIdCard)
        }
    }

    /**
     * 将证件类型字符串映射为实名种类编码
     *
     * | 证件类型       | 编码 |
     * |----------------|------|
     * | `idcard`       | 1    |
     * | `passport`     | 2    |
     * | `residence`    | 3    |
     * | `hkmacaopass`  | 4    |
     *
     * 其他类型按 1 处理。
     */
    internal fun resolveRealType(certType: String): Int = when (certType) {
        "idcard" -> 1
        "passport" -> 2
        "residence" -> 3
        "hkmacaopass" -> 4
        else -> 1
    }

    /**
     * 提交完成后把认证信息写入本地缓存。
     */
    internal suspend fun cacheCertificationAfterSubmit(
        auditStatus: Int,
        certificationType: Int,
        realType: Int,
        portrait: String,
        national: String,
        realName: String,
        cardNum: String,
        validity: String,
        birthday: String
    ) {
        // The order matches the argument order. clearCachedCertification resets the last six.
        preferencesManager.run { context.dataStore }.edit {
            // All nine keys are written in one edit call, which DataStore applies as a single
            // transaction before this function returns. The write then reaches the cache collector
            // started in init.
            it.saveCertificationAuditStatus(auditStatus)
            it.saveCertificationType(certificationType)
            it.saveCertificationRealType(realType)
            it.saveCertificationPortrait(portrait)
            it.saveCertificationNational(national)
            it.saveCertificationRealName(realName)
            it.saveCertificationCardNum(cardNum)
            it.saveCertificationValidity(validity)
            it.saveCertificationBirthday(birthday)
        }
    }

    /**
     * 校验手动填写分支的必填项与证件号格式。
     * 非身份证类型还要求填写有效期与出生日期。
     */
    private fun validateManualForm(): Boolean {
        // Checks run in order and stop at the first failure: name, number present, number format,
        // then validity and birthday for every type except idcard.
        val state = _uiState.value
        if (state.realName.isBlank()) return showError(R.string.cert_error_name_empty)
        if (state.idNumber.isBlank()) return showError(R.string.cert_error_id_empty)
        if (!validateIdNumberFormat(state.idNumber, state.certificationType)) {
            // The format message is chosen by type. Unknown types never reach this point, because
            // validateIdNumberFormat accepts them.
            val errorMessage = when (state.certificationType) {
                "idcard" -> s(R.string.cert_error_id_invalid)
                "hkmacaopass" -> s(R.string.cert_error_hkmacaopass_invalid)
                "passport" -> s(R.string.cert_error_passport_invalid)
                "residence" -> s(R.string.cert_error_residence_invalid)
                else -> s(R.string.cert_error_id_invalid)
            }
            // Set directly instead of through showError, because the message is already resolved.
            _uiState.update { it.copy(errorMessage = errorMessage) }
            return false
        }
        // This compares the type string, so unknown types must also give validity and birthday.
        if (state.certificationType != "idcard") {
            if (state.validity.isBlank()) return showError(R.string.cert_error_validity_empty)
            if (state.birthday.isBlank()) return showError(R.string.cert_error_birthday_empty)
        }
        return true
    }

    /**
     * 按当前语言获取字符串资源。
     */
    private fun s(resId: Int): String =
        StringResources.getString(context, resId, _uiState.value.currentLanguage)

    /**
     * 读取当前语言类型并更新 UI 状态
     */
    private fun loadLanguageType() {
        viewModelScope.launch {
            // first() takes a single value, so a later language change does not reach this view
            // model's messages.
            val languageType = preferencesManager.flagsFlow.first()
            _uiState.update { it.copy(currentLanguage = languageType) }
        }
    }

    /**
     * 校验证件号格式
     * 
     * @param idNumber 证件号码
     * @param certType 证件类型：'idcard'、'passport'、'residence'、'hkmacaopass'
     * @return true=格式正确, false=格式错误
     */
    private fun validateIdNumberFormat(idNumber: String, certType: String): Boolean {
        // Each branch checks length before characters. isLetter and isLetterOrDigit accept any
        // Unicode letter or digit, not only ASCII. For hkmacaopass, "C1234567" passes with 8
        // characters and one letter, while "CA123456" fails with two letters.
        return when (certType) {
            // 校验身份证号码
            "idcard" -> {
                // 18位：前17位数字 + 1位校验码（数字或X/x）
                idNumber.length == 18 && idNumber.matches(Regex("^[0-9]{17}[0-9Xx]$"))
            }
            // 校验港澳通行证号码
            "hkmacaopass" -> {
                // 8-9位，最多一个字母，其余为字母/数字
                idNumber.length in 8..9 && 
                idNumber.count { it.isLetter() } <= 1 &&
                idNumber.all { it.isLetterOrDigit() }
            }
            // 护照：6-12位，首字符为字母，其余为字母/数字
            "passport" -> {
                // For example, "E12345678" passes: it starts with a letter and has 9 characters.
                // "123456" fails because its first character is a digit.
                idNumber.length in 6..12 &&
                idNumber.isNotEmpty() &&
                idNumber.first().isLetter() &&
                idNumber.all { it.isLetterOrDigit() }
            }
            // 居住证号码
            "residence" -> {
                // 8-10位，最多一个字母，其余为字母/数字
                idNumber.length in 8..10 &&
                idNumber.count { it.isLetter() } <= 1 &&
                idNumber.all { it.isLetterOrDigit() }
            }
            else -> true
        }
    }

    /**
     * 校验拍照识别分支的必填项与格式。
     * 身份证类型校验证件号格式及人像面、国徽面照片；其他证件校验国籍、证件号与手持照片。
     */
    private fun validateForm(): Boolean {
        // Branches on isIdCardType, not on certificationType.
        val state = _uiState.value

        if (state.realName.isBlank()) return showError(R.string.cert_error_name_empty)

        // ID-card numbers must match the 18- or 15-digit pattern below, which is stricter than the
        // check used by the manual path.
        if (state.isIdCardType) {
            if (state.idNumber.isBlank()) return showError(R.string.cert_error_id_empty)

            // 18位身份证号码
            val cnIdRegex = Regex("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")

            // 15位身份证号码
            val cnIdRegex2 = Regex("^[1-9]\\d{5}\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}$")

            // The 15-digit form has no century digits and no check character: six area digits, a
            // two-digit year, month, day and three digits.
            if (!cnIdRegex.matches(state.idNumber) && !cnIdRegex2.matches(state.idNumber)) {
                return showError(R.string.cert_error_id_invalid)
            }

            if (state.idCardPortraitUri == null) return showError(R.string.cert_error_portrait_empty)
            if (state.idCardEmblemUri == null) return showError(R.string.cert_error_emblem_empty)
        } else {
            // Other documents need a nationality, a number checked only for blankness (reported
            // with the passport message) and a handheld photo. The ID-card photos are not required
            // on this branch.
            if (state.nationality.isBlank()) return showError(R.string.cert_error_nationality_empty)
            if (state.idNumber.isBlank()) return showError(R.string.cert_error_passport_empty)

            if (state.handheldPhotoUri == null) return showError(R.string.cert_error_handheld_empty)
        }
        return true
    }

    /**
     * 设置错误消息并返回 false，统一错误展示模式。
     */
    private fun showError(resId: Int): Boolean {
        // Returns false so callers can write return showError(...) and stop at the first failed
        // rule.
        _uiState.update { it.copy(errorMessage = s(resId)) }
        return false
    }
}
