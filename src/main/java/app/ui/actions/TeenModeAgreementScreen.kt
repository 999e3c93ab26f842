/*
 * Shows the teen-mode agreement. Loading starts once on first composition, and the screen then
 * shows one of three states from the view model's uiState: a loading view, the agreement HTML in a
 * web view with a title in the current language, or an error message with a retry button. The
 * branches are checked in order, so loading wins over content and content wins over error. If none
 * of them holds, the box stays empty. Retry calls the same load method as the first effect.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import localization.localizedString
import app.ui.components.LoadingView
import app.ui.web.WebViewScreen
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeAgreementViewModel
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Passing model skips the lookup. The default is a Hilt-built view model scoped to the current
 * LocalViewModelStoreOwner.
 */
@Composable
fun TeenModeAgreementScreen(
    onBack: () -> Unit = {},
    model: TeenModeAgreementViewModel = hiltViewModel(),
) {
    // Collecting into a State makes each new uiState emission recompose this screen.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so the load runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadAgreement()
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when {
            uiState.isLoading -> {
                LoadingView(modifier = Modifier.fillMaxSize())
            }
            // Empty htmlContent falls through to the error check, so an empty result with no error
            // shows nothing.
            uiState.htmlContent.length > 0 -> {
                WebViewScreen(
                    null,
                    uiState.htmlContent,
                    localizedString(context, R.string.settings_teen_mode_agreement, uiState.currentLanguage),
                    uiState.currentLanguage,
                    onBack,
                )
            }
            uiState.error != null -> {
                val errorText = uiState.error ?: localizedString(context, R.string.settings_load_failed, uiState.currentLanguage)
                Column(
                    modifier = Modifier.fillMaxSize().padding(all = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = errorText, color = MaterialTheme.colorScheme.error)
                    Spacer(modifier = Modifier.height(height = 16.dp))
                    // remember(model) keeps one click lambda per view model, so a recomposition
                    // does not build a new onClick.
                    Button(onClick = remember(model) { { model.loadAgreement() } }) {
                        Text(text = localizedString(context, R.string.settings_retry, uiState.currentLanguage))
                    }
                }
            }
        }
    }
}
