/*
 * Shows the state's pending error message as a toast, then asks the view model to clear it.
 */
package com.ixvera.globalchat.feature.wallet.ui

import android.content.Context
import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallUiState
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel
import app.common.showToast

internal fun ErrorMessageEffect(
    state: State<DomesticPointsMallUiState>,
    context: Context,
    model: DomesticPointsMallViewModel
) {
    // Does nothing when errorMessage is null. Otherwise each call shows one toast and then calls
    // clearError.
    state.value.errorMessage?.let {
        context.showToast(it)
        model.clearError()
    }
}
