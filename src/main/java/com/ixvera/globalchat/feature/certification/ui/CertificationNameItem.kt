/*
 * Renders the real-name row of a certification form as lazy-list item content. Each pass reads the
 * label and hint in the current language, plus realName, from uiState. It caches a callback that
 * forwards text unchanged to updateName and passes these to InfoField with first-letter
 * capitalization on. Reading uiState.value here ties the row to that state, so a new name or
 * language recomposes it.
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

internal class CertificationNameItem(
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
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is recording, and the end call after
            // InfoField keeps each start paired.
            if (isTraceInProgress()) {
                traceEventStart(-299764267, changed, -1, "com.ixvera.globalchat.feature.certification.ui.DomesticCertificationInfoInputScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DomesticCertificationInfoInputScreen.kt:210)")
            }
            val nameLabel = StringResources.getString(context, R.string.cert_name_label, uiState.value.currentLanguage)
            val name = uiState.value.realName
            composer.startReplaceGroup(623409183)
            // The cached callback depends only on the view model instance. Unlike the number field
            // there is no input filter, so text reaches updateName as typed.
            val changedInstance = composer.changedInstance(viewModel)
            val rememberValue = composer.rememberedValue()
            var value = rememberValue
            if (changedInstance || value === Composer.Empty) {
                val model = viewModel
                val newName: (String) -> Unit = { newValue: String -> model.updateName(newValue) }
                composer.updateRememberedValue(newName)
                value = newName
            }
            // The slot holds Any, so the remembered value is cast back to the callback type stored
            // above.
            val onNameChanged = value as Function1<String, Unit>
            composer.endReplaceGroup()
            val hint = StringResources.getString(context, R.string.cert_hint_name, uiState.value.currentLanguage)
            val languageType = uiState.value.currentLanguage
            InfoField(
                label = nameLabel,
                value = name,
                onValueChange = onNameChanged,
                hint = hint,
                currentLanguage = languageType,
                isFirstLetterUppercase = true
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
