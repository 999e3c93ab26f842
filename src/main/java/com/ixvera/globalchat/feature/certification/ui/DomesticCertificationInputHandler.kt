/*
 * Forwards each new text value to a target whose type must match mode; a mismatch surfaces as
 * ClassCastException on the first input, not at construction.
 */
package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel

/**
 * 国内认证输入处理器：mode 为 0 时交给 ViewModel，否则写入状态。
 * Domestic cert input handler
 */
internal class DomesticCertificationInputHandler(private val target: Any, private val mode: Int) : Function1<String, Unit> {
    /**
     * Only the String type argument goes unchecked; the MutableState cast itself is still checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: String) {
        when (mode) {
            0 -> (target as DomesticCertificationViewModel).applyInput(it)
            else -> (target as MutableState<String>).value = it
        }
    }
}
