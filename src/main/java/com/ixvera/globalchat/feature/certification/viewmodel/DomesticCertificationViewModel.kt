/*
 * Backs the domestic real-name certification screen: form input lives in one MutableStateFlow, and
 * stored certification fields from DataStore are mirrored into it for as long as the view model
 * lives. Two submission paths share that state. The manual path runs validateManualForm and then
 * either requests a certifyId and raises the face-verification marker, or sends a passport request
 * directly. The photo path runs validateForm or validatePhotos, fetches the OSS config, uploads
 * the chosen URIs through FileUploadManager and builds a CertificationRequest from the returned
 * URLs. Every failure ends in a localized errorMessage with isLoading cleared, and face results
 * come back through handleFaceVerificationResult.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.core.certification.AliyunRealPersonManager
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.CertificationRequest
import com.ixvera.globalchat.data.model.DomesticCertificationInitRequest
import com.ixvera.globalchat.data.repository.DomesticAuthRepository
import upload.FileType
import localization.StringResources
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.edit
import com.ixvera.globalchat.data.local.saveCertificationAuditStatus
import com.ixvera.globalchat.data.local.saveCertificationRealType
import com.ixvera.globalchat.data.local.saveCertificationPortrait
import com.ixvera.globalchat.data.local.saveCertificationNational
import com.ixvera.globalchat.data.local.saveCertificationCardNum
import com.ixvera.globalchat.data.local.saveCertificationValidity
import com.ixvera.globalchat.data.local.saveCertificationBirthday
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.Resource
import com.ixvera.globalchat.R

/**
 * Context, repository and _uiState are internal rather than private, so other code in the module,
 * such as the collectors this class passes itself to, can reach them.
 */
@HiltViewModel
class DomesticCertificationViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val preferencesManager: PreferencesManager,
    internal val authRepository: DomesticAuthRepository,
) : ViewModel() {

    /**
     * Only these two constants are declared here, and nothing in this class reads them.
     */
    companion object {
        const val CERTIFICATION_TYPE_MANUAL = 0
        const val CERTIFICATION_TYPE_PHOTO = 1
    }

    /**
     * Snapshot of the stored certification keys; the defaults 0 and "" match the fallbacks used
     * when a key is absent, so a fresh install yields an all-default cache.
     */
    data class CertCache(
        val auditStatus: Int = 0,
        val portrait: String = "",      // 证件正面照
        val national: String = "",      // 证件背面照
        val realName: String = "",      // 真实姓名
        val cardNum: String = "",       // 证件号码
        val validity: String = "",      // 有效期
        val birthday: String = "",      // 出生日期
    )

    /**
     * Single source of UI state; every write goes through update, which retries its lambda on
     * contention, so changes from concurrent coroutines are not lost.
     */
    internal val _uiState = MutableStateFlow(DomesticCertificationUiState())
    val uiState: StateFlow<DomesticCertificationUiState> = _uiState.asStateFlow()

    /**
     * Both loaders launch their own coroutines, so their order of completion is not fixed; error
     * text always reads currentLanguage at the moment of the update.
     */
    init {
        loadLanguageType()
        loadCertificationCache()
    }

    private fun loadLanguageType() {
        viewModelScope.launch {
            // first() takes a single value, so a language change made later while this view model
            // is alive is not picked up.
            val languageFlag = preferencesManager.flagsFlow.first()
            _uiState.update { it.copy(currentLanguage = languageFlag) }
        }
    }

    /**
     * The collection never completes on its own; it runs until viewModelScope is cancelled and
     * reapplies the stored values each time the preferences change.
     */
    private fun loadCertificationCache() {
        viewModelScope.launch {
            // 逐个合并本地缓存的认证字段，组装为 CertCache
            val data = with(preferencesManager) { context.dataStore }.data
            // combine waits until every mapped flow has produced a first value, and because all of
            // them map the same data flow, a single DataStore write produces one or more new
            // CertCache emissions.
            data.map { it[PreferencesManager.PreferenceKeys.certAuditStatusKey] ?: 0 }
                .combine(data.map { it[PreferencesManager.PreferenceKeys.certPortraitImgKey] ?: "" }) { auditStatus, portrait ->
                    CertCache(auditStatus = auditStatus, portrait = portrait)
                }
                .combine(data.map { it[PreferencesManager.PreferenceKeys.certNationalImgKey] ?: "" }) { cache, national -> cache.copy(national = national) }
                .combine(data.map { it[PreferencesManager.PreferenceKeys.certRealNameKey] ?: "" }) { cache, realName -> cache.copy(realName = realName) }
                .combine(data.map { it[PreferencesManager.PreferenceKeys.certCardNumKey] ?: "" }) { cache, cardNum -> cache.copy(cardNum = cardNum) }
                .combine(data.map { it[PreferencesManager.PreferenceKeys.certValidityKey] ?: "" }) { cache, validity -> cache.copy(validity = validity) }
                .combine(data.map { it[PreferencesManager.PreferenceKeys.certBirthdayKey] ?: "" }) { cache, birthday -> cache.copy(birthday = birthday) }
                .collect { cache ->
                    // 将缓存写入 UI 状态
                    _uiState.update { state ->
                        state.copy(
                            auditStatus = cache.auditStatus,
                            realName = cache.realName,
                            idNumber = cache.cardNum,
                            validity = cache.validity,
                            birthday = cache.birthday
                        )
                    }
                }
        }
    }

    /**
     * 提交后将认证信息写入本地缓存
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
        // Each edit is its own transaction, so a failure part way leaves the earlier keys written
        // and the exception propagates to the caller; every successful write also re-emits into
        // loadCertificationCache and overwrites the form's text fields with the stored ones.
        val dataStore = with(preferencesManager) { context.dataStore }
        dataStore.edit { it.saveCertificationAuditStatus(auditStatus) }
        // setCertType and setCertPreference are PreferencesManager calls placed between the
        // DataStore edits, so the order of writes is audit status, cert type, real type, images,
        // name, then card details.
        preferencesManager.setCertType(certificationType)
        dataStore.edit { it.saveCertificationRealType(realType) }
        dataStore.edit { it.saveCertificationPortrait(portrait) }
        dataStore.edit { it.saveCertificationNational(national) }
        preferencesManager.setCertPreference(realName)
        dataStore.edit { it.saveCertificationCardNum(cardNum) }
        dataStore.edit { it.saveCertificationValidity(validity) }
        dataStore.edit { it.saveCertificationBirthday(birthday) }
    }

    /**
     * Only the exact string "idcard" sets isIdCardType to true; "passport", "residence",
     * "hkmacaopass" and any other value all set it to false.
     */
    fun updateCertificationType(type: String) {
        _uiState.update {
            it.copy(
                certificationType = type,
                isIdCardType = type == "idcard"
            )
        }
    }

    fun updateName(name: String) {
        _uiState.update { it.copy(realName = name) }
    }

    fun updateIdNumber(idNumber: String) {
        _uiState.update { it.copy(idNumber = idNumber) }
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

    fun updateIdCardPortrait(uri: Uri?) {
        _uiState.update { it.copy(idCardPortraitUri = uri) }
    }

    fun updateIdCardEmblem(uri: Uri?) {
        _uiState.update { it.copy(idCardEmblemUri = uri) }
    }

    fun updateHandheldPhoto(uri: Uri?) {
        _uiState.update { it.copy(handheldPhotoUri = uri) }
    }

    /**
     * Changes only the flag and leaves certificationType untouched, so the two can disagree;
     * validateForm and uploadImages go by the flag, while validateManualForm and the request
     * builders go by the string.
     */
    fun switchCertificationType(isIdCard: Boolean) {
        _uiState.update {
            it.copy(
                isIdCardType = isIdCard
            )
        }
    }

    /**
     * 将证件类型字符串映射为 realType int 值
     */
    internal fun resolveRealType(certType: String): Int {
        // Example: "residence" maps to 3, and an unrecognised string such as "" falls back to 1,
        // the same value as "idcard".
        return when (certType) {
            "idcard" -> 1
            "passport" -> 2
            "residence" -> 3
            "hkmacaopass" -> 4
            else -> 1
        }
    }

    // ==================== 表单验证 ====================

    private fun validateForm(): Boolean {
        // Reads one snapshot and checks fields in a fixed order, and the first failure alone sets
        // errorMessage and returns false, so the user sees one problem at a time.
        val state = _uiState.value

        if (state.realName.isBlank()) {
            _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_name_empty, it.currentLanguage)) }
            return false
        }

        // The ID-card branch needs the number and both card faces; the other branch needs
        // nationality, number and the handheld photo, but neither card face.
        if (state.isIdCardType) {
            if (state.idNumber.isBlank()) {
                _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_id_empty, it.currentLanguage)) }
                return false
            }
            // Accepts either 18 characters (6 digits starting 1–9, a year beginning 18, 19 or 20,
            // month 01–12, day, 3 digits, and a final digit or X/x) or 15 digits with a two-digit
            // year; the day part allows 01–31 without checking it against the month.
            if (!Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$").matcher(state.idNumber).matches() &&
                !Pattern.compile("^[1-9]\\d{5}\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}\$").matcher(state.idNumber).matches()
            ) {
                _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_id_invalid, it.currentLanguage)) }
                return false
            }
            if (state.idCardPortraitUri == null) {
                _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_portrait_empty, it.currentLanguage)) }
                return false
            }
            if (state.idCardEmblemUri == null) {
                _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_emblem_empty, it.currentLanguage)) }
                return false
            }
        } else {
            // For non-ID-card documents the number is only checked for blankness here; no format
            // rule from validateIdNumberFormat is applied on this path.
            if (state.nationality.isBlank()) {
                _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_nationality_empty, it.currentLanguage)) }
                return false
            }
            if (state.idNumber.isBlank()) {
                _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_passport_empty, it.currentLanguage)) }
                return false
            }
            if (state.handheldPhotoUri == null) {
                _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_handheld_empty, it.currentLanguage)) }
                return false
            }
        }

        return true
    }

    /**
     * 验证证件号码格式
     * @param idNumber 证件号码
     * @param certType 证件类型 (idcard/passport/residence/hkmacaopass)
     * @return 格式是否有效
     */
    private fun validateIdNumberFormat(idNumber: String, certType: String): Boolean {
        // Format rules per document type; any type string outside the four cases passes. Example:
        // passport "E1234567" has length 8 and starts with a letter, so it passes, while
        // "12345678" fails on its first character.
        when (certType) {
            "idcard" -> {
                // 大陆身份证：18位
                if (idNumber.length != 18) return false
                // 前17位为数字，第18位为数字或X
                return Pattern.compile("^[0-9]{17}[0-9Xx]$").matcher(idNumber).matches()
            }
            "hkmacaopass" -> {
                // 港澳通行证：8-9位
                if (idNumber.length !in 8..9) return false
                // 最多1个字母
                val letterCount = idNumber.count { it.isLetter() }
                // isLetter counts any Unicode letter, so "AB123456" fails with two letters and
                // "C1234567" passes with one.
                if (letterCount > 1) return false
                // 全部必须是字母或数字
                return idNumber.all { it.isLetterOrDigit() }
            }
            "passport" -> {
                // 护照：6-12位字母数字组合
                if (idNumber.length !in 6..12) return false
                // 必须以字母开头
                if (!idNumber[0].isLetter()) return false
                // 全部必须是字母或数字
                return idNumber.all { it.isLetterOrDigit() }
            }
            "residence" -> {
                // 居住证：8-10位，最多1个字母
                if (idNumber.length !in 8..10) return false
                // Same checks as hkmacaopass but with a length of 8 to 10, so "1234567890" passes
                // and "A1B2345678" fails on its two letters.
                val letterCount = idNumber.count { it.isLetter() }
                if (letterCount > 1) return false
                return idNumber.all { it.isLetterOrDigit() }
            }
            else -> return true
        }
    }

    /**
     * Used only by the manual path and checks no photos; validity and birthday are required for
     * every type except "idcard".
     */
    private fun validateManualForm(): Boolean {
        val state = _uiState.value

        if (state.realName.isBlank()) {
            _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_name_empty, it.currentLanguage)) }
            return false
        }
        if (state.idNumber.isBlank()) {
            _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_id_empty, it.currentLanguage)) }
            return false
        }

        // 根据证件类型验证证件号码格式
        if (!validateIdNumberFormat(state.idNumber, state.certificationType)) {
            // The error text follows the document type, with unknown types sharing the ID-card
            // message.
            val errorMsg = when (state.certificationType) {
                "idcard" -> StringResources.getString(context, R.string.cert_error_id_invalid, state.currentLanguage)
                "hkmacaopass" -> StringResources.getString(context, R.string.cert_error_hkmacaopass_invalid, state.currentLanguage)
                "passport" -> StringResources.getString(context, R.string.cert_error_passport_invalid, state.currentLanguage)
                "residence" -> StringResources.getString(context, R.string.cert_error_residence_invalid, state.currentLanguage)
                else -> StringResources.getString(context, R.string.cert_error_id_invalid, state.currentLanguage)
            }
            _uiState.update { it.copy(errorMessage = errorMsg) }
            return false
        }

        if (state.certificationType != "idcard") {
            if (state.validity.isBlank()) {
                _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_validity_empty, it.currentLanguage)) }
                return false
            }
            if (state.birthday.isBlank()) {
                _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_birthday_empty, it.currentLanguage)) }
                return false
            }
        }
        return true
    }

    /**
     * Checks only the two card faces; the handheld photo is not required on this path even when
     * isIdCardType is false.
     */
    private fun validatePhotos(): Boolean {
        val state = _uiState.value
        if (state.idCardPortraitUri == null) {
            _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_portrait_empty, it.currentLanguage)) }
            return false
        }
        if (state.idCardEmblemUri == null) {
            _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_emblem_empty, it.currentLanguage)) }
            return false
        }
        return true
    }

    // ==================== 提交方法 ====================

    /**
     * 提交手动认证
     * - idcard/hkmacaopass/residence：先获取 certifyId，再进行人脸识别
     * - passport：直接提交护照信息
     */
    fun submitManualCertification(onSuccess: () -> Unit) {
        // Validation runs inside the coroutine before isLoading is set, so a failed check never
        // shows a spinner.
        viewModelScope.launch {
            if (!validateManualForm()) return@launch
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            try {
                val state = _uiState.value
                // An unrecognised type takes the domestic path, where the request falls back to
                // the ID-card builder.
                when (state.certificationType) {
                    "idcard", "hkmacaopass", "residence" -> {
                        // 大陆证件：需要人脸识别
                        submitDomesticCertification(state, onSuccess)
                    }
                    "passport" -> {
                        // 护照：直接提交
                        submitInternationalCertification(state, onSuccess)
                    }
                    else -> {
                        submitDomesticCertification(state, onSuccess)
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions thrown while collecting either repository flow; errors
                // delivered as Resource.ErrorResult are handled inside the submit helpers instead.
                _uiState.update {
                    it.copy(
                        errorMessage = e.message ?: StringResources.getString(context, R.string.cert_submit_failed, it.currentLanguage),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * 提交大陆证件（身份证/港澳/居住证）
     * 先调用后端获取 certifyId，前端启动阿里云人脸认证 SDK
     */
    private suspend fun submitDomesticCertification(
        state: DomesticCertificationUiState,
        onSuccess: () -> Unit
    ) {
        // 获取设备指纹
        val deviceInfo = AliyunRealPersonManager.getMetaInfo(context)
        // When no device meta info is available, submission stops before any network call and the
        // spinner is cleared.
        if (deviceInfo.isEmpty()) {
            _uiState.update {
                it.copy(
                    errorMessage = StringResources.getString(context, R.string.cert_error_device_info_failed, it.currentLanguage),
                    isLoading = false
                )
            }
            return
        }

        // 根据证件类型构建认证请求
        val request = when (state.certificationType) {
            "idcard" -> DomesticCertificationInitRequest.createIdCardRequest(state.realName, state.idNumber, deviceInfo)
            "hkmacaopass" -> DomesticCertificationInitRequest.createHkMacaoPassRequest(state.realName, state.idNumber, deviceInfo)
            "residence" -> DomesticCertificationInitRequest.createResidenceRequest(state.realName, state.idNumber, deviceInfo)
            else -> DomesticCertificationInitRequest.createIdCardRequest(state.realName, state.idNumber, deviceInfo)
        }

        // 调用后端获取 certifyId
        authRepository.initDomesticCertification(request).collect { result ->
            when (result) {
                is Resource.Success -> {
                    // certifyId comes from the server response and is what the face step and
                    // handleFaceVerificationResult later receive.
                    val certifyId = result.data.certifyId
                    // onSuccess is not called here. needFaceVerification = true together with the new
                    // certifyId is the pending marker, and it stays set until
                    // resetFaceVerificationFlag is called (the screen does so as it starts the face
                    // verification).
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            certifyId = certifyId,
                            needFaceVerification = true
                        )
                    }
                    // Logs the certify id under a fixed tag.
                    Logger.d("DomesticCertification", "Got certifyId: $certifyId, ready for face verification")
                }
                is Resource.ErrorResult -> {
                    // The exception message is preferred; the localized generic text is used only
                    // when it is null.
                    _uiState.update { it.copy(errorMessage = result.exception.message ?: StringResources.getString(context, R.string.cert_submit_failed, it.currentLanguage), isLoading = false) }
                }
                is Resource.Loading -> {
                    // A Loading emission can arrive after validation has already set isLoading, so
                    // setting it again is harmless.
                    _uiState.update { it.copy(isLoading = true) }
                }
            }
        }
    }

    /**
     * 提交护照手动认证（无需人脸识别）
     */
    private suspend fun submitInternationalCertification(
        state: DomesticCertificationUiState,
        onSuccess: () -> Unit
    ) {
        // validity and birthday are present here because validateManualForm required both for any
        // non-ID-card type.
        val request = CertificationRequest.createPassportManualRequest(
            realName = state.realName,
            cardNum = state.idNumber,
            validity = state.validity,
            birthday = state.birthday
        )

        // On success the submission is cached as under review (audit status 1), which the review
        // screen shows.
        authRepository.submitCertification(request).collect(SubmitInternationalCertificationCollector(this, state, onSuccess))
    }

    /**
     * 提交照片类型认证
     * 先获取 OSS 配置，再上传图片并提交
     */
    fun submitCertification(onSuccess: () -> Unit) {
        // Photo-based submission: the OSS config must be fetched before uploading, and each
        // Success emission starts an upload run through uploadImages.
        viewModelScope.launch {
            if (!validateForm()) return@launch
            _uiState.update { it.copy(isLoading = true, uploadProgress = 0f, errorMessage = null) }

            try {
                // getOssConfig returns a flow, so nothing is requested until collect starts in the
                // following line.
                val ossConfig = authRepository.getOssConfig()
                ossConfig.collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            // The config payload is not read in this branch; uploadImages gets
                            // everything it needs from the current UI state.
                            uploadImages(onSuccess)
                        }
                        is Resource.ErrorResult -> {
                            _uiState.update { it.copy(errorMessage = result.exception.message ?: StringResources.getString(context, R.string.cert_submit_failed, it.currentLanguage), isLoading = false) }
                        }
                        is Resource.Loading -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }
                    }
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        errorMessage = e.message ?: StringResources.getString(context, R.string.cert_submit_failed, it.currentLanguage),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * 上传图片并提交（完整认证流程入口）
     */
    fun uploadPhotosAndSubmit(onSuccess: () -> Unit) {
        // Same shape as submitCertification but checks only the card photos, and hands the config
        // handling to the collector along with this view model.
        viewModelScope.launch {
            if (!validatePhotos()) return@launch
            _uiState.update { it.copy(isLoading = true, uploadProgress = 0f, errorMessage = null) }

            try {
                // The collector keeps the OSS config and builds the shared client (OssHolder),
                // which FileUploadManager uploads through.
                authRepository.getOssConfig().collect(DomesticUploadPhotosAndSubmitCollector(this@DomesticCertificationViewModel, onSuccess))
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        errorMessage = e.message ?: StringResources.getString(context, R.string.cert_submit_failed, it.currentLanguage),
                        isLoading = false
                    )
                }
            }
        }
    }

    /** 上传进度：已完成数 / 总数 */
    fun onUploadProgress(uploaded: Int, total: Int) {
        // Example: 1 of 3 uploaded gives about 0.33; with total 0 the float division yields NaN or
        // Infinity instead of throwing.
        _uiState.update { it.copy(uploadProgress = uploaded.toFloat() / total) }
    }

    /**
     * 上传证件照片并提交实名认证
     *
     * 流程：
     * 1. 收集非空的照片 URI 列表
     * 2. 通过 FileUploadManager 上传，获取 URL 列表
     * 3. 构建 CertificationRequest
     * 4. 调用 DomesticAuthRepository.submitCertification()
     * 5. 成功时执行 onSuccess，失败时显示错误信息
     *
     * @param onSuccess 提交成功回调
     */
    internal fun uploadImages(onSuccess: () -> Unit) {
        // Not suspend: the upload reports back through callbacks, and the follow-up network submit
        // starts its own coroutine in submitCertificationData.
        val state = _uiState.value
        // A new FileUploadManager is created for every upload run.
        val fileUploadManager = FileUploadManager(context)

        // URIs are added in the order portrait, emblem, handheld, and list positions follow only
        // what was non-null, so the URL indices used later depend on which photos were set.
        val photoUris = mutableListOf<Uri>()
        state.idCardPortraitUri?.let { photoUris.add(it) }
        state.idCardEmblemUri?.let { photoUris.add(it) }
        // 非身份证类型：追加手持证件照
        if (!state.isIdCardType) state.handheldPhotoUri?.let { photoUris.add(it) }

        // Kept as a guard for any caller whose validation does not require a photo.
        if (photoUris.isEmpty()) {
            // Resets isLoading, since the callers set it to true before reaching this point.
            _uiState.update { it.copy(errorMessage = StringResources.getString(context, R.string.cert_error_no_images_to_upload, it.currentLanguage), isLoading = false) }
            return
        }

        // Hands the upload manager its own ArrayList copy of the URI list.
        fileUploadManager.uploadAll(
            uris = ArrayList(photoUris),
            onTotal = { current, total ->
                val progress = current.toFloat() / total.toFloat()
                _uiState.update { it.copy(uploadProgress = progress) }
            },
            onAllSuccess = { urls ->
                submitCertificationData(urls, onSuccess)
            },
            onAnyFail = { error ->
                _uiState.update { it.copy(errorMessage = error, uploadProgress = 0f, isLoading = false) }
            }
        )
    }

    /**
     * 根据上传后的照片 URL 列表构建认证请求并提交
     *
     * @param imageUrls 上传成功后的图片 URL 列表
     * @param onSuccess 提交成功回调
     */
    private fun submitCertificationData(imageUrls: List<String>, onSuccess: () -> Unit) {
        // Reads the UI state again instead of reusing the snapshot from uploadImages, so edits
        // made during the upload are what get submitted.
        viewModelScope.launch {
            val state = _uiState.value

            try {
                // Only indices 0 and 1 are read and missing ones become "". Example: with no card
                // faces and one handheld photo, index 0 holds the handheld URL as portraitImg and
                // nationalImg is empty.
                val request = when (state.certificationType) {
                    "idcard" -> CertificationRequest.createIdCardRequest(
                        realName = state.realName,
                        cardNum = state.idNumber,
                        portraitImg = imageUrls.getOrElse(0) { "" },
                        nationalImg = imageUrls.getOrElse(1) { "" }
                    )
                    "passport" -> CertificationRequest.createPassportRequest(
                        realName = state.realName,
                        cardNum = state.idNumber,
                        portraitImg = imageUrls.getOrElse(0) { "" },
                        nationalImg = imageUrls.getOrElse(1) { "" },
                        nationality = state.nationality
                    )
                    "residence" -> CertificationRequest.createResidenceRequestWithPhotos(
                        realName = state.realName,
                        cardNum = state.idNumber,
                        portraitImg = imageUrls.getOrElse(0) { "" },
                        nationalImg = imageUrls.getOrElse(1) { "" }
                    )
                    "hkmacaopass" -> CertificationRequest.createHkMacaoPassRequestWithPhotos(
                        realName = state.realName,
                        cardNum = state.idNumber,
                        portraitImg = imageUrls.getOrElse(0) { "" },
                        nationalImg = imageUrls.getOrElse(1) { "" }
                    )
                    else -> CertificationRequest.createIdCardRequest(
                        realName = state.realName,
                        cardNum = state.idNumber,
                        portraitImg = imageUrls.getOrElse(0) { "" },
                        nationalImg = imageUrls.getOrElse(1) { "" }
                    )
                }

                // Each emission from the repository flow is handled in turn until the flow
                // completes.
                authRepository.submitCertification(request).collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            // On success only the callback runs; isLoading and uploadProgress are
                            // left as they are.
                            onSuccess()
                        }
                        is Resource.ErrorResult -> {
                            // On failure progress returns to 0 so a retry starts from an empty
                            // bar.
                            _uiState.update {
                                it.copy(
                                    errorMessage = result.exception.message ?: StringResources.getString(context, R.string.cert_submit_failed_retry, it.currentLanguage),
                                    uploadProgress = 0f,
                                    isLoading = false
                                )
                            }
                        }
                        is Resource.Loading -> {
                            // Loading only raises the spinner; progress is not touched.
                            _uiState.update { it.copy(isLoading = true) }
                        }
                    }
                }
            } catch (e: Exception) {
                // Covers exceptions from building the request or from collecting the flow, and
                // resets progress like the ErrorResult branch.
                _uiState.update {
                    it.copy(
                        errorMessage = e.message ?: StringResources.getString(context, R.string.cert_submit_failed, it.currentLanguage),
                        uploadProgress = 0f,
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * 人脸认证完成回调
     *
     * @param success 人脸认证是否成功
     * @param code 认证结果码
     * @param reason 结果说明
     * @param certifyId 认证ID
     */
    fun handleFaceVerificationResult(
        success: Boolean,
        code: Int,
        reason: String,
        certifyId: String,
        onSuccess: () -> Unit
    ) {
        // A pass is confirmed by the server's result for the certify id, then cached as certified.
        viewModelScope.launch {
            // The arguments go in a different order from this method's parameters: the view model
            // comes third and reason comes last.
            applyFaceVerificationResult(success, code, this@DomesticCertificationViewModel, certifyId, onSuccess, reason)
        }
    }

    /**
     * 清除人脸认证待处理标记
     */
    fun resetFaceVerificationFlag() {
        // Only the marker is cleared; certifyId stays in the state for the verification that
        // follows.
        _uiState.update { it.copy(needFaceVerification = false) }
    }

    // ==================== 清除缓存 ====================

    /**
     * 清除本地认证缓存
     */
    fun clearCachedCertification() {
        // Clears the form at once; nationality, handheldPhotoUri, auditStatus and
        // certificationType are left unchanged.
        _uiState.update {
            it.copy(
                realName = "",
                idNumber = "",
                validity = "",
                birthday = "",
                idCardPortraitUri = null,
                idCardEmblemUri = null
            )
        }
        // Store writes run afterwards in their own coroutine; audit status, real type and cert
        // type are not reset, and each write re-emits the emptied values into the UI through
        // loadCertificationCache.
        viewModelScope.launch {
            val dataStore = with(preferencesManager) { context.dataStore }
            dataStore.edit { it.saveCertificationPortrait("") }
            dataStore.edit { it.saveCertificationNational("") }
            preferencesManager.setCertPreference("")
            dataStore.edit { it.saveCertificationCardNum("") }
            dataStore.edit { it.saveCertificationValidity("") }
            dataStore.edit { it.saveCertificationBirthday("") }
        }
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        // Only the message is cleared; loading and progress keep their values.
        _uiState.update { it.copy(errorMessage = null) }
    }
}
