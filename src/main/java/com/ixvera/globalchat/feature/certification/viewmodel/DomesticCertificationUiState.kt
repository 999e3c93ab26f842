/*
 * Immutable snapshot of the domestic certification form: the text fields, three optional photo
 * URIs, and the upload and error status. The defaults describe an empty ID-card form with nothing
 * loading and no error.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import android.net.Uri

/**
 * certificationType and isIdCardType are separate fields, so any copy that changes one must also
 * set the other.
 */
data class DomesticCertificationUiState(
    val currentLanguage: Int = 0,
    val certificationType: String = "idcard",
    val isIdCardType: Boolean = true,
    val auditStatus: Int = 0,
    val realName: String = "",
    val idNumber: String = "",
    val nationality: String = "",
    val validity: String = "",
    val birthday: String = "",
    val idCardPortraitUri: Uri? = null,
    val idCardEmblemUri: Uri? = null,
    val handheldPhotoUri: Uri? = null,
    val isLoading: Boolean = false,
    val uploadProgress: Float = 0f,
    val uploadSuccess: Boolean = false,
    val errorMessage: String? = null,
    val certifyId: String? = null,
    val needFaceVerification: Boolean = false,
)
