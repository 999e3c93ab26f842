/*
 * Handles the result of a face verification callback. On a pass, it sets the view model to loading
 * and collects the certification result for certifyId through FaceVerificationResultCollector.
 * Otherwise it writes a localized failure message into the UI state.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import localization.StringResources
import com.ixvera.globalchat.R
import com.veldavan.face.api.ZIMResponse
import kotlinx.coroutines.flow.update

/**
 * 根据人脸验证回调结果更新状态，成功时查询认证结果。
 */
internal suspend fun applyFaceVerificationResult(
    success: Boolean,
    code: Int,
    viewModel: DomesticCertificationViewModel,
    certifyId: String,
    onSuccess: () -> Unit,
    reason: String
) {
    // Only success with code ZIMResponse.CODE_SUCCESS counts as a pass. Success with any other code
    // takes the failure path.
    if (success && code == ZIMResponse.CODE_SUCCESS) {
        viewModel._uiState.update { it.copy(isLoading = true) }
        // collect suspends until the result flow completes, so this function returns only after
        // the collector has finished, including its delay before onSuccess.
        viewModel.authRepository.getCertificationResult(certifyId).collect(
            FaceVerificationResultCollector(viewModel, onSuccess)
        )
    } else {
        // isLoading is left unchanged here; the message is the localized text followed by, for
        // example, ": timeout (code: 1001)".
        viewModel._uiState.update { it.copy(
            errorMessage = StringResources.getLocalizedString(
                viewModel.context, R.string.cert_error_face_verification_failed, it.currentLanguage
            ) + ": $reason (code: $code)"
        ) }
    }
}
