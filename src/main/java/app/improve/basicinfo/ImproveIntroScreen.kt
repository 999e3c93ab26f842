/*
 * Compose screen for the optional introduction step. It renders entirely from the view model's
 * uiState, localizes every label for uiState.currentLanguage, and sends edits, skip and submit to
 * the model. Two effects react to state: an error message is toasted and then cleared, and a true
 * submitSuccess triggers onNavigateNext. While isLoading is true, a dimmed loading view is stacked
 * over the whole form.
 */
package app.improve.basicinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.showToast
import app.ui.components.LoadingView
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveIntroViewModel
import localization.localizedString

/** Last of the four profile steps: an optional text introduction, submitted or skipped. */
@Composable
fun ImproveIntroScreen(
    model: ImproveIntroViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onNavigateNext: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // changes made in the background are picked up on return.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Cleared after the toast, so the same message can show again.
    LaunchedEffect(uiState.errorMessage) {
        // Keyed on the message itself: a new non-null text restarts the effect, and the null
        // written by clearError restarts it again but does nothing.
        uiState.errorMessage?.let {
            context.showToast(it)
            model.clearError()
        }
    }

    // Submitted or skipped: the profile steps are done.
    LaunchedEffect(uiState.submitSuccess) {
        // The check is needed because the effect also runs on first composition with false. Once
        // the flag is true, recompositions with the same key do not rerun the effect, so
        // navigation happens once.
        if (uiState.submitSuccess) {
            onNavigateNext()
        }
    }

    // The outer Box only exists to layer the loading view over the column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
        ) {
            // A 56 dp bar below the status bar, with the title and step count centred and skip at
            // the right end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = localizedString(context, R.string.improve_title_intro, uiState.currentLanguage),
                        color = Color(0xFF333333),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // A literal step counter, not localized.
                    Text(text = "4/4", color = Color(0xFF999999), fontSize = 14.sp)
                }
                // Aligned to CenterEnd inside the bar's Box, so it does not shift the centred
                // title.
                Text(
                    text = localizedString(context, R.string.improve_skip, uiState.currentLanguage),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = { model.skip() }),
                    color = Color(0xFF999999),
                    fontSize = 14.sp,
                )
            }

            // weight(1f) gives this column all the height between the bar and the button, which
            // keeps the button at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = localizedString(context, R.string.improve_intro_title, uiState.currentLanguage),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The model rejects more than 100 characters on submit; the counter shows the
                // length as typed.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp)
                        .background(Color(0xFFF5F5F5), RoundedCornerShape(10.dp))
                        .padding(16.dp),
                ) {
                    // A controlled field: each edit goes to the model, and the field shows
                    // uiState.introduction, so the text changes only once the model updates state.
                    // No limit is applied while typing; for example, 120 characters show as
                    // 120/100.
                    BasicTextField(
                        value = uiState.introduction,
                        onValueChange = { model.updateIntroduction(it) },
                        modifier = Modifier.fillMaxSize(),
                        textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
                        decorationBox = { innerTextField ->
                            if (uiState.introduction.isEmpty()) {
                                // The placeholder is drawn under the inner field only while the
                                // text is empty.
                                Text(
                                    text = localizedString(context, R.string.improve_intro_placeholder, uiState.currentLanguage),
                                    color = Color(0xFF999999),
                                    fontSize = 14.sp,
                                )
                            }
                            innerTextField()
                        },
                    )
                    // String.length counts UTF-16 units, so a single emoji can add 2 to the
                    // counter.
                    Text(
                        text = "${uiState.introduction.length}/100",
                        modifier = Modifier.align(Alignment.BottomEnd),
                        color = Color(0xFFC1C1C1),
                        fontSize = 12.sp,
                    )
                }
                // The weighted spacer takes the leftover height and keeps the title and field at
                // the top.
                Spacer(modifier = Modifier.weight(1f))
            }

            // The button is enabled in every state; validation and the length check happen in the
            // model.
            Button(
                onClick = { model.validateAndSubmit() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 15.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9A4D)),
            ) {
                // The label reuses the login screen's next-button string.
                Text(
                    text = localizedString(context, R.string.login_next, uiState.currentLanguage),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }

        // Drawn last, so it covers the form while the text is being saved.
        if (uiState.isLoading) {
            // Covers the whole screen, bar and button included, with a 50% black backdrop.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
            )
        }
    }
}
