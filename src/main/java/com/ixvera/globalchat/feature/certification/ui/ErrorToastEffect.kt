/*
 * Shows each new error message from the certification state as a toast, then asks the view model
 * to clear it.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationUiState
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel

@Composable
internal fun ErrorToastEffect(
    state: State<CertificationUiState>,
    context: Context,
    model: CertificationViewModel
) {
    // Keyed on the message text, so it runs again only when that text changes, and a null message
    // does nothing.
    LaunchedEffect(state.value.errorMessage) {
        state.value.errorMessage?.let {
            context.showToast(it)
            model.clearError()
        }
    }
}
