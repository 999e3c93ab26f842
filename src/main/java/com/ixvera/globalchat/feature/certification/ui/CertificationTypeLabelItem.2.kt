/*
 * Renders a read-only row showing which certificate type was chosen, as lazy-list item content.
 * The label and type name are looked up in the current language from uiState, while the type
 * itself is fixed at construction. The row goes to InfoField in read-only mode with a no-op change
 * callback, so the shown value depends only on certType and the language.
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
import localization.StringResources

internal class CertificationTypeLabelItem(
    private val context: Context,
    private val certType: String,
    private val uiState: State<DomesticCertificationUiState>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(947785374, changed, -1, "com.ixvera.globalchat.feature.certification.ui.DomesticCertificationInfoInputScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DomesticCertificationInfoInputScreen.kt:193)")
            }

            val typeLabel = StringResources.getString(context, R.string.cert_type_label, uiState.value.currentLanguage)
            // Each known type maps to its own localized name. An unknown type, for example
            // "driver", yields an empty string, so the field receives an empty value.
            val typeName = when (certType) {
                "idcard" -> StringResources.getString(context, R.string.cert_id_card, uiState.value.currentLanguage)
                "passport" -> StringResources.getString(context, R.string.cert_passport, uiState.value.currentLanguage)
                "residence" -> StringResources.getString(context, R.string.cert_residence_permit, uiState.value.currentLanguage)
                "hkmacaopass" -> StringResources.getString(context, R.string.cert_hk_macau_pass, uiState.value.currentLanguage)
                else -> ""
            }

            // No keys are checked, so the no-op callback is created once on first composition and
            // reused on every later pass, giving InfoField the same instance each time.
            composer.startReplaceGroup(623395461)
            var value = composer.rememberedValue()
            if (value === Composer.Empty) {
                // The field is read-only, so edits are ignored.
                val ignoreInput: (String) -> Unit = { _: String -> }
                composer.updateRememberedValue(ignoreInput)
                value = ignoreInput
            }
            val onTypeChanged = value as Function1<String, Unit>
            composer.endReplaceGroup()

            // No hint is passed here, unlike the editable rows.
            InfoField(
                label = typeLabel,
                value = typeName,
                onValueChange = onTypeChanged,
                readOnly = true,
                currentLanguage = uiState.value.currentLanguage
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
