/*
 * Works like the first-input handler but calls applySecondInput in mode 0, so both handlers can
 * share one view model.
 */
package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel

/**
 * 国内认证第二输入处理器：mode 为 0 时交给 ViewModel，否则写入状态。
 * Domestic cert second input handler
 */
internal class DomesticCertificationSecondInputHandler(private val target: Any, private val mode: Int) : Function1<String, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: String) {
        // Each mode's cast runs on every call, so target and mode must stay paired for the
        // handler's lifetime.
        when (mode) {
            0 -> (target as DomesticCertificationViewModel).applySecondInput(it)
            else -> (target as MutableState<String>).value = it
        }
    }
}
