/*
 * Renders the validity row of a certification form as lazy-list item content. Each pass reads the
 * label, hint, current validity text and language from uiState. It caches a change callback keyed
 * on the view model and passes these to InfoField without first-letter capitalization. Edits run
 * through filterNonChineseInput before updateValidity, so the view model receives filtered text.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationUiState
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel
import localization.StringResources

internal class CertificationValidityItem(
    private val context: Context,
    private val viewModel: DomesticCertificationViewModel,
    private val uiState: State<DomesticCertificationUiState>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // This uses the same skip rule as the other rows: bit 0x01 clear, bit 0x10 set, and a
        // composer that allows skipping.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1410985977, changed, -1, "com.ixvera.globalchat.feature.certification.ui.DomesticCertificationInfoInputScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DomesticCertificationInfoInputScreen.kt:248)")
            }
            val validityLabel = StringResources.getString(context, R.string.cert_validity_label, uiState.value.currentLanguage)
            val validity = uiState.value.validity
            composer.startReplaceGroup(623469672)
            val changedInstance = composer.changedInstance(viewModel)
            val rememberValue = composer.rememberedValue()
            var value = rememberValue
            // On first composition the slot reads Composer.Empty, so a callback is always built
            // then. After that it is rebuilt only when a different view model instance arrives.
            if (changedInstance || value === Composer.Empty) {
                val model = viewModel
                // The filter runs inside the cached callback, so each change InfoField reports is
                // filtered before updateValidity sees it.
                val newValue: (String) -> Unit = { input: String -> model.updateValidity(filterNonChineseInput(input)) }
                composer.updateRememberedValue(newValue)
                value = newValue
            }
            val onValidityChanged = value as Function1<String, Unit>
            // endReplaceGroup must pair with startReplaceGroup on every path. That holds here
            // because the branch above only chooses the value.
            composer.endReplaceGroup()
            val hint = StringResources.getString(context, R.string.cert_hint_validity, uiState.value.currentLanguage)
            val languageType = uiState.value.currentLanguage
            InfoField(
                label = validityLabel,
                value = validity,
                onValueChange = onValidityChanged,
                hint = hint,
                currentLanguage = languageType,
                isFirstLetterUppercase = false
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
