/*
 * Builds the request body for a domestic certification call, with three factories that fill only
 * the start fields. Each factory copies realName and cardNum into certName and certNo, passes
 * metaInfo through, and sets certType to its own code. The result fields are left null.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Starts a face verification (certType, certName, certNo, metaInfo), and reports its result with
 * the same request (certifyId and the fields after it). Fields left at their defaults are not sent.
 */
@Serializable
data class DomesticCertificationInitRequest(
    val certType: String = "",
    val certName: String = "",
    val certNo: String = "",
    val metaInfo: String = "",
    val certifyId: String? = null,
    val realType: Int? = null,
    val realName: String? = null,
    val cardNum: String? = null,
    val faceSuccess: Int? = null,
    val androidZoomCode: Int? = null,
    val totalCode: Int? = null,
    val errorMsg: String? = null,
    val backUrl: String? = null,
    val handUrl: String? = null,
    val portraitUrl: String? = null
) {
    /**
     * The factories differ only in the certType string they set. None of them checks its
     * arguments, so empty strings pass through unchanged.
     */
    companion object {
        fun createIdCardRequest(
            realName: String,
            cardNum: String,
            metaInfo: String
        ): DomesticCertificationInitRequest {
            // For example, createIdCardRequest("A", "B", "m") yields certType "1", certName "A",
            // certNo "B" and metaInfo "m".
            return DomesticCertificationInitRequest(
                certType = "1",
                certName = realName,
                certNo = cardNum,
                metaInfo = metaInfo
            )
        }

        fun createHkMacaoPassRequest(
            realName: String,
            cardNum: String,
            metaInfo: String
        ): DomesticCertificationInitRequest {
            // This sets certType "4". The realName and cardNum properties stay null here, because
            // the arguments go to certName and certNo instead.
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
            // This sets certType "3" and is otherwise the same as the other two factories.
            return DomesticCertificationInitRequest(
                certType = "3",
                certName = realName,
                certNo = cardNum,
                metaInfo = metaInfo
            )
        }
    }
}
