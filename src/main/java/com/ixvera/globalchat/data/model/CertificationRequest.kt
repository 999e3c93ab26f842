/*
 * Builds the serializable request body for real-name certification. Companion factories set the
 * document-type code `realType` and fill one of two optional field groups. Photo-based factories
 * fill `portraitImg` and `nationalImg`. Manual-entry factories fill `validity` and `birthday`. Any
 * field a factory does not set keeps its null default. Per the field comment, the `realType` codes
 * are 1 ID card, 2 passport, 3 residence permit and 4 HK/Macao pass.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 实名认证请求参数
 */
@Serializable
data class CertificationRequest(
    val realName: String,          // 真实姓名
    val cardNum: String,           // 证件号码
    val realType: Int,             // 认证类型：1身份证，2护照，3港澳台居住证，4港澳通行证
    val nationality: String? = null, // 国籍（护照时使用）
    val portraitImg: String? = null, // 人像面照片
    val nationalImg: String? = null, // 国徽面照片
    val validity: String? = null,     // 证件有效期
    val birthday: String? = null      // 出生日期（可选）
) {
    /**
     * Each document type and entry mode has its own factory, so each type code is paired with the
     * field group that belongs to it.
     */
    companion object {
        /**
         * 创建身份证认证请求
         */
        fun createIdCardRequest(
            realName: String,
            cardNum: String,
            portraitImg: String,
            nationalImg: String
        ): CertificationRequest {
            // The ID card (type 1) has only a photo factory; `nationality`, `validity` and
            // `birthday` stay null.
            return CertificationRequest(
                realName = realName,
                cardNum = cardNum,
                realType = 1,
                portraitImg = portraitImg,
                nationalImg = nationalImg
            )
        }

        /**
         * 创建护照认证请求（照片辨认）
         */
        fun createPassportRequest(
            realName: String,
            cardNum: String,
            portraitImg: String,
            nationalImg: String,
            nationality: String? = null
        ): CertificationRequest {
            // `nationality` is optional here and passed through as given, so a call without it
            // yields a type 2 request with a null nationality.
            return CertificationRequest(
                realName = realName,
                cardNum = cardNum,
                realType = 2,
                nationality = nationality,
                portraitImg = portraitImg,
                nationalImg = nationalImg
            )
        }

        /**
         * 创建护照认证请求（手动填写）
         */
        fun createPassportManualRequest(
            realName: String,
            cardNum: String,
            validity: String,
            birthday: String
        ): CertificationRequest {
            // This shares type 2 with the photo factory but sets no images or nationality, only
            // the manual `validity` and `birthday` pair.
            return CertificationRequest(
                realName = realName,
                cardNum = cardNum,
                realType = 2,
                validity = validity,
                birthday = birthday
            )
        }

        /**
         * 创建港澳通行证认证请求
         */
        fun createHkMacaoPassRequest(
            realName: String,
            cardNum: String,
            validity: String,
            birthday: String
        ): CertificationRequest {
            // This is the manual HK/Macao variant, type 4, with validity and birthday set and both
            // images null.
            return CertificationRequest(
                realName = realName,
                cardNum = cardNum,
                realType = 4,
                validity = validity,
                birthday = birthday
            )
        }

        /**
         * 创建港澳通行证认证请求（照片识别）
         */
        fun createHkMacaoPassRequestWithPhotos(
            realName: String,
            cardNum: String,
            portraitImg: String,
            nationalImg: String
        ): CertificationRequest {
            // Type 4 again; this request and the manual one differ only in which optional pair is
            // non-null.
            return CertificationRequest(
                realName = realName,
                cardNum = cardNum,
                realType = 4,
                portraitImg = portraitImg,
                nationalImg = nationalImg
            )
        }

        /**
         * 创建港澳台居住证认证请求
         */
        fun createResidenceRequest(
            realName: String,
            cardNum: String,
            validity: String,
            birthday: String
        ): CertificationRequest {
            // The residence permit uses code 3, even though its factories come after the type 4
            // ones.
            return CertificationRequest(
                realName = realName,
                cardNum = cardNum,
                realType = 3,
                validity = validity,
                birthday = birthday
            )
        }

        /**
         * 创建港澳台居住证认证请求（照片识别）
         */
        fun createResidenceRequestWithPhotos(
            realName: String,
            cardNum: String,
            portraitImg: String,
            nationalImg: String
        ): CertificationRequest {
            // This is the photo variant of type 3, mirroring the type 4 photo factory field for
            // field.
            return CertificationRequest(
                realName = realName,
                cardNum = cardNum,
                realType = 3,
                portraitImg = portraitImg,
                nationalImg = nationalImg
            )
        }
    }
}
