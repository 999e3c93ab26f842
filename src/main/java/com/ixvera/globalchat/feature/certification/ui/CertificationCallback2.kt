/*
 * Routes one callback by kind: 0 passes a birthday string and a Compose state to updateBirthday, 1
 * sets the name on CertificationViewModel, and any other kind passes a photo Uri to uploadPhoto.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel

/**
 * target and value must match the types cast for kind, or invoke throws ClassCastException.
 */
class CertificationCallback2(private val target: Any, private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        return when (kind) {
            0 -> updateBirthday(target as MutableState<String>, value as String)
            1 -> {
                (target as CertificationViewModel).updateName(value as String)
                Unit
            }
            else -> uploadPhoto(target as DomesticCertificationViewModel, value as Uri)
        }
    }
}
