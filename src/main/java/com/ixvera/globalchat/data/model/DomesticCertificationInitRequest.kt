package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding requires all four keys.
 */
@Serializable
data class DomesticCertificationInitRequest(
    val certType: String,
    val certName: String,
    val certNo: String,
    val metaInfo: String
) {
    /**
     * The factories differ only in the certType string they fix; name, number and metaInfo pass
     * through unchanged.
     */
    companion object {
        fun createIdCardRequest(
            realName: String,
            cardNum: String,
            metaInfo: String
        ): DomesticCertificationInitRequest {
            return DomesticCertificationInitRequest(
                certType = "1",
                certName = realName,
                certNo = cardNum,
                metaInfo = metaInfo
            )
        }

        /**
         * Codes are not in declaration order: this one is "4", residence is "3".
         */
        fun createHkMacaoPassRequest(
            realName: String,
            cardNum: String,
            metaInfo: String
        ): DomesticCertificationInitRequest {
            return DomesticCertificationInitRequest(
                certType = "4",
                certName = realName,
                certNo = cardNum,
                metaInfo = metaInfo
            )
        }

        fun createResidenceRequest(
            realName: String,
            cardNum: String,
            metaInfo: String
        ): DomesticCertificationInitRequest {
            return DomesticCertificationInitRequest(
                certType = "3",
                certName = realName,
                certNo = cardNum,
                metaInfo = metaInfo
            )
        }
    }
}
