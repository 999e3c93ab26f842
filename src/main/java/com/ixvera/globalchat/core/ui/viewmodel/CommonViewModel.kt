/*
 * Exposes the repository's watermark lookup to screens as a Hilt-injected ViewModel that holds no
 * state of its own.
 */
package com.ixvera.globalchat.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.ixvera.globalchat.data.repository.CommonRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommonViewModel @Inject constructor(
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * Suspends until the repository returns and passes its nullable result through unchanged.
     */
    suspend fun getWatermarkUrl(imageUrl: String): String? {
        return commonRepository.getWatermarkUrl(imageUrl)
    }
}
