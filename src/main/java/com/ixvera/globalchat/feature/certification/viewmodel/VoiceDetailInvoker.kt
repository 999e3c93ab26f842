/*
 * Selects by kind: 0 reports upload progress to a DomesticCertificationViewModel, and any other
 * value navigates to a voice post's detail screen.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import androidx.navigation.NavController

// 文件: VoiceDetailInvoker.kt
class VoiceDetailInvoker(val target: Any, val kind: kotlin.Int) : kotlin.jvm.functions.Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
    override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
        return when (kind) {
            0 -> {
                val uploaded = p1 as Int
                val total = p2 as Int
                (target as DomesticCertificationViewModel).onUploadProgress(uploaded, total)
            }
            else -> {
                val postId = p1 as String
                val shouldFocusInput = p2 as Boolean
                (target as NavController).navigate("voice_post_detail/${postId}?shouldFocusInput=${shouldFocusInput}")
                Unit
            }
        }
    }
}
