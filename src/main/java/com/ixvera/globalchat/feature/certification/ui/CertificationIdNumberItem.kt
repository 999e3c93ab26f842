/*
 * Renders the certificate-number row of a form as lazy-list item content, choosing its hint by
 * certificate type. On each pass it either skips or reads the label language, the current idNumber
 * and the language from uiState, caches a change callback, and passes all of it to InfoField with
 * first-letter capitalization off. Typed text goes through filterIdNumberInput for the current
 * type before reaching updateIdNumber, and the field shows whatever idNumber uiState holds.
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

internal class CertificationIdNumberItem(
    private val certType: String,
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
        // The body is skipped only when the flags have bit 0x01 clear and bit 0x10 set and the
        // composer allows skipping; otherwise the row is rebuilt.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1210644010,
                    changed,
                    -1,
                    "com.ixvera.globalchat.feature.certification.ui.DomesticCertificationInfoInputScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DomesticCertificationInfoInputScreen.kt:222)"
                )
            }
            // Any other value, such as an empty string, falls back to the ID card hint.
            val idNumberHintRes = when (certType) {
                "idcard" -> R.string.cert_hint_id_number
                "passport" -> R.string.cert_hint_passport_number
                "residence" -> R.string.cert_hint_residence_number
                "hkmacaopass" -> R.string.cert_hint_hkmacaopass_number
                else -> R.string.cert_hint_id_number
            }
            val numberLabel = StringResources.getString(
                context,
                R.string.cert_number_label,
                uiState.value.currentLanguage
            )
            val idNumber = uiState.value.idNumber
            composer.startReplaceGroup(623441797)
            // The non-short-circuit or makes both checks run and record their keys. The callback
            // is rebuilt when certType or the view model instance changes, or on first composition
            // while the slot is still empty.
            val keysChanged = composer.changed(certType) or composer.changedInstance(viewModel)
            val rememberValue = composer.rememberedValue()
            var value = rememberValue
            if (keysChanged || value === Composer.Empty) {
                val type = certType
                val model = viewModel
                // These locals pin the type and view model this lambda was built with, so a cached
                // callback never mixes in later values.
                val newValue: (String) -> Unit = { input: String ->
                    model.updateIdNumber(filterIdNumberInput(input, type))
                }
                composer.updateRememberedValue(newValue)
                value = newValue
            }
            val onIdNumberChanged = value as Function1<String, Unit>
            composer.endReplaceGroup()
            val hint = StringResources.getString(context, idNumberHintRes, uiState.value.currentLanguage)
            val languageType = uiState.value.currentLanguage
            InfoField(
                label = numberLabel,
                value = idNumber,
                onValueChange = onIdNumberChanged,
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
