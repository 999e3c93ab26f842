/*
 * Draws the account-cancellation screen from a single view-model state. The screen collects the
 * model's UI state and uses the numeric status to pick either one of three status cards or the
 * application form. While the state is loading or submitting, a dimming spinner is laid over
 * everything. The form and the cards keep no state of their own: reason selection, description
 * edits, submit and reapply go up to the model, and back and back-to-login go to the caller. Error
 * and success messages appear as toasts, and the form also shows the error inline while no reason
 * is picked. Text is looked up through StringResources with the state's current language rather
 * than the device locale.
 */
package app.ui.actions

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import app.ui.browse.CommonTopBar
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountUiState
import com.ixvera.globalchat.feature.settings.viewmodel.CancelAccountViewModel

/**
 * Entry composable for the screen; the model comes from Hilt by default, and both navigation
 * callbacks default to doing nothing.
 */
@Composable
fun CancelAccountScreen(
    onBack: () -> Unit = {},
    onBackToLogin: () -> Unit = {},
    model: CancelAccountViewModel = hiltViewModel()
) {
    // Reading through the delegate makes every part below recompose whenever the model publishes a
    // new state.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on both messages, so the effect runs again only when one of them changes value; an
    // identical error emitted twice in a row shows no second toast. When both are non-null, both
    // toasts are shown, error first.
    LaunchedEffect(uiState.error, uiState.success) {
        uiState.error?.let { context.showToast(it) }
        uiState.success?.let { context.showToast(it) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title follows uiState.currentLanguage, so a language change in the state retitles
        // the bar without an activity restart.
        CommonTopBar(
            title = StringResources.getLocalizedString(LocalContext.current, R.string.settings_cancel_account_title, uiState.currentLanguage),
            onBack = onBack
        )

        // The Box stacks its children, so the overlay drawn after the when block sits on top of
        // whichever branch is shown.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // 0/4: 可提交注销申请；1: 审核中；2: 已通过；3: 已拒绝
            when (uiState.status) {
                // This status card gets no action label or callback, so it shows only text.
                1 -> {
                    StatusCard(
                        title = StringResources.getLocalizedString(LocalContext.current, R.string.settings_cancel_account_status_pending, uiState.currentLanguage),
                        description = StringResources.getLocalizedString(LocalContext.current, R.string.settings_cancel_account_pending_desc, uiState.currentLanguage)
                    )
                }
                // Back-to-login is handed straight to the caller; the model is not involved.
                2 -> {
                    StatusCard(
                        title = StringResources.getLocalizedString(LocalContext.current, R.string.settings_cancel_account_status_approved, uiState.currentLanguage),
                        description = StringResources.getLocalizedString(LocalContext.current, R.string.settings_cancel_account_approved_desc, uiState.currentLanguage),
                        actionLabel = StringResources.getLocalizedString(LocalContext.current, R.string.settings_cancel_account_back_login, uiState.currentLanguage),
                        onAction = onBackToLogin
                    )
                }
                // Reapplying goes through the model, which is expected to move the status back
                // into the form branch.
                3 -> {
                    StatusCard(
                        title = StringResources.getLocalizedString(LocalContext.current, R.string.settings_cancel_account_status_rejected, uiState.currentLanguage),
                        description = uiState.rejectReason.ifEmpty {
                            StringResources.getLocalizedString(LocalContext.current, R.string.settings_cancel_account_reject_reason_default, uiState.currentLanguage)
                        },
                        actionLabel = StringResources.getLocalizedString(LocalContext.current, R.string.settings_cancel_account_reapply, uiState.currentLanguage),
                        onAction = { model.resetForReapply() }
                    )
                }
                // A status value outside 0 to 4 matches no branch, so only the top bar and
                // possibly the overlay are drawn.
                0, 4 -> {
                    CancelForm(
                        state = uiState,
                        onReasonSelect = model::selectReason,
                        onDescChange = model::onDescChange,
                        onSubmit = model::submit
                    )
                }
            }

            // Either flag raises the overlay; it is removed once both are false again.
            if (uiState.isLoading || uiState.isSubmitting) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x66000000)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Stateless form: every value comes from state, and every edit is reported through the callbacks
 * for the model to fold back into state.
 */
@Composable
internal fun CancelForm(
    state: CancelAccountUiState,
    onReasonSelect: (String) -> Unit,
    onDescChange: (String) -> Unit,
    onSubmit: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // The notice card shows the fixed notice heading and, if present, server-supplied HTML.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = StringResources.getLocalizedString(context, R.string.settings_cancel_account_notice, state.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 16.sp
                )
                // The WebView is created only when there is HTML, so an empty string shows just
                // the heading.
                if (state.cancelContentHtml.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // AndroidView runs factory when the view is first created and no update block
                    // is given, so the HTML is loaded at creation time only.
                    androidx.compose.ui.viewinterop.AndroidView(
                        factory = { ctx ->
                            android.webkit.WebView(ctx).apply {
                                // A transparent background lets the white card show through the
                                // page.
                                setBackgroundColor(android.graphics.Color.TRANSPARENT)
                                // With a null base URL, relative links or images in the HTML have
                                // no base to resolve against.
                                loadDataWithBaseURL(
                                    null,
                                    state.cancelContentHtml,
                                    "text/html",
                                    "utf-8",
                                    null
                                )
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = StringResources.getLocalizedString(context, R.string.settings_cancel_account_reason, state.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each reason row is a radio option. Selection is single because a button is
                // selected only when its id equals selectedReasonId.
                state.reasons.forEachIndexed { index, reason ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onReasonSelect(reason.id) }
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = state.selectedReasonId == reason.id,
                            onClick = { onReasonSelect(reason.id) },
                            colors = RadioButtonDefaults.colors(selectedColor = Color(0xFFFF9A4D))
                        )
                        Text(text = reason.cancelName, color = Color(0xFF333333), fontSize = 15.sp)
                    }
                    // Dividers go only between rows: with three reasons, dividers follow indexes 0
                    // and 1 but not 2.
                    if (index != state.reasons.lastIndex) HorizontalDivider(color = Color(0xFFE4E4E4))
                }

                Spacer(modifier = Modifier.height(16.dp))
                // The placeholder is shown only while cancelDesc is empty; each keystroke goes to
                // the model and comes back as the new value.
                OutlinedTextField(
                    value = state.cancelDesc,
                    onValueChange = onDescChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 120.dp),
                    placeholder = { Text(StringResources.getLocalizedString(context, R.string.settings_cancel_account_desc_hint, state.currentLanguage), color = Color(0xFFC1C1C1), fontSize = 14.sp) }
                )

                // The inline error appears only while no reason is chosen (null or empty id). Once
                // a reason is picked, the same error shows only as the toast.
                if (state.error != null && state.selectedReasonId.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = state.error ?: "",
                        color = Color(0xFFFF3B30),
                        fontSize = 12.sp
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))
                // The button has no enabled flag, so it is always clickable; checking the input is
                // left to the model's submit.
                Button(
                    onClick = onSubmit,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9A4D))
                ) {
                    Text(
                        text = StringResources.getLocalizedString(context, R.string.settings_cancel_account_submit, state.currentLanguage),
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}

/**
 * Generic result card used for the status branches; the button is optional.
 */
@Composable
internal fun StatusCard(
    title: String,
    description: String,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null
) {
    // Padding placed before the card's shape acts as an outer margin around the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(text = title, color = Color(0xFF333333), fontSize = 18.sp)
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = description, color = Color(0xFF666666), fontSize = 14.sp)
            // Both the label and the callback must be present. Leaving out either one, as the
            // review-pending status does, hides the button and its spacer.
            if (actionLabel != null && onAction != null) {
                Spacer(modifier = Modifier.height(20.dp))
                Button(
                    onClick = onAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9A4D))
                ) {
                    Text(actionLabel, color = Color.White, fontSize = 16.sp)
                }
            }
        }
    }
}
