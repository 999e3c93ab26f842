/*
 * Routes one callback parameter into CertificationViewModel by kind: kind 0 sanitizes validity
 * text before updateValidity, and every other kind treats the parameter as a nullable Uri for
 * updateIdCardPortrait.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.net.Uri
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel

class CertificationFieldCallback(private val viewModel: CertificationViewModel, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {

        when (kind) {
            // ========== 取得有效期 -> 过滤字符并更新VM ==========
            0 -> {
                val text = p1 as String
                val filtered = sanitizeInput(text)
                viewModel.updateValidity(filtered)
                return Unit
            }
            // ========== 正面URI回调 ==========
            else -> {
                // A null Uri makes no view model call.
                val uri = p1 as Uri?
                if (uri != null) viewModel.updateIdCardPortrait(uri)
                return Unit
            }
        }
    }
}
