/*
 * Renders the birthday row of the certification form from the shared uiState and sends each edit
 * through a filter into the view model. The label, hint and value are read from the state on every
 * recomposition, so the row redraws whenever the view model updates it; edits flow from InfoField
 * through onBirthdayChanged to updateBirthdayFromInput.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel

/**
 * 出生日期字段内容Composable
 */
class BirthdayFieldContent(
    private val context: Context,
    private val viewModel: DomesticCertificationViewModel,
    private val uiState: androidx.compose.runtime.State<com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationUiState>
) {
    
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        val lang = uiState.value.currentLanguage
        InfoField(
            label = StringResources.getString(context, R.string.cert_birthday_label, lang),
            value = uiState.value.birthday,
            onValueChange = remember(viewModel) { { newValue: String -> onBirthdayChanged(viewModel, newValue) } },
            placeholder = StringResources.getString(context, R.string.cert_hint_birthday, lang),
            currentLanguage = uiState.value.currentLanguage,
            showDivider = false
        )
    }
    
    companion object {
        /**
         * 处理出生字段输入变化
         */
        private fun onBirthdayChanged(viewModel: DomesticCertificationViewModel, newValue: String) {
            updateBirthdayFromInput(viewModel, newValue)
        }
        
        /**
         * 过滤输入后更新出生字段
         */
        private fun updateBirthdayFromInput(
            viewModel: DomesticCertificationViewModel,
            newValue: String
        ) {
            // The view model only receives what filterNonChineseInput returns, not the raw typed
            // text.
            val filteredValue = filterNonChineseInput(newValue)
            viewModel.updateBirthday(filteredValue)
        }
    }
}
