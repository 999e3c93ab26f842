/*
 * Renders the change-phone form and sends every phone, area code and verification code edit,
 * send-code tap and submit to ChangePhoneViewModel, which owns the form state. Data flows one way:
 * the ViewModel's state is collected into uiState, the fields read from it, and input callbacks go
 * back to ViewModel methods. Two keyed effects turn state changes into side effects. A success
 * shows a toast, resets the flag and calls onChangeSuccess, and each new error is shown as a
 * toast. The only local state is whether the area code selector is open, and a loading overlay
 * covers the form while isLoading is true.
 */
package account.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel
import app.ui.components.LoadingView
import inputfield.PhoneInputField
import account.ui.components.VerificationCodeField
import app.ui.browse.CommonTopBar
import app.auth.components.AreaCodeSelector
import app.common.showToast
import localization.getString

/**
 * 更换手机号页面
 */
@Composable
fun ChangePhoneScreen(
    onBackClick: () -> Unit = {},
    onChangeSuccess: () -> Unit = {},
    viewModel: ChangePhoneViewModel = hiltViewModel()
) {
    // The context comes from the composition, so toasts and getString lookups use the hosting
    // context.
    val context: Context = LocalContext.current
    // collectAsState with no initial value only works on a StateFlow, so each emitted state
    // recomposes this screen with the new fields.
    val uiState by viewModel.uiState.collectAsState()
    // This flag is held with remember rather than in the ViewModel, so the selector goes back to
    // closed if the composition is recreated, for example on a configuration change.
    var showAreaCodeSelector by remember { mutableStateOf(false) }
    
    // 监听成功状态
    LaunchedEffect(uiState.isSuccess) {
        // The effect restarts whenever isSuccess changes, including back to false, so this check
        // keeps that later pass from showing the toast or navigating.
        if (uiState.isSuccess) {
            context.showToast(getString(context, R.string.change_phone_success, uiState.currentLanguage))
            // The reset is requested before onChangeSuccess, so the ViewModel is asked to clear
            // the flag before control leaves this screen.
            viewModel.resetSuccessState()
            onChangeSuccess()
        }
    }
    
    // 监听错误
    LaunchedEffect(uiState.error) {
        // The effect is keyed on the error value. A new non-null error shows one toast, null shows
        // nothing, and the same error emitted again does not restart the effect, so it is not
        // shown twice.
        uiState.error?.let { error -> context.showToast(error) }
    }
    
    // Box children draw in order, so the loading overlay declared after the Column sits on top of
    // the form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            CommonTopBar(
                title = getString(context, R.string.change_phone_title, uiState.currentLanguage),
                onBack = onBackClick
            )
            
            // weight(1f) gives this column all the height left under the top bar, and
            // verticalScroll lets the fields and button scroll when that height is too small.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(modifier = Modifier.height(30.dp))
                
                // 手机号输入框
                PhoneInputField(
                    phone = uiState.phone,
                    onPhoneChange = viewModel::onPhoneChange,
                    areaCode = uiState.areaCode,
                    onAreaCodeClick = viewModel::onAreaCodeChange,
                    onAreaCodeSelectorOpen = { showAreaCodeSelector = true },
                    hint = getString(context, R.string.change_phone_hint, uiState.currentLanguage),
                    error = uiState.phoneError
                )
                
                Spacer(modifier = Modifier.height(16.dp))
                
                // 验证码输入框
                VerificationCodeField(
                    value = uiState.verificationCode,
                    onValueChange = viewModel::onVerificationCodeChange,
                    placeholder = getString(context, R.string.change_phone_code_hint, uiState.currentLanguage),
                    countdown = uiState.countdown,
                    isSendingCode = uiState.isSendingCode,
                    onSendCode = viewModel::sendVerificationCode,
                    error = uiState.codeError,
                    currentLanguage = uiState.currentLanguage
                )
                
                Spacer(modifier = Modifier.height(40.dp))
                
                // 提交按钮
                Button(
                    onClick = viewModel::submit,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The Button's container is transparent and has zero content padding, so this
                    // Box fills the whole button. Its two-stop horizontal gradient, clipped to the
                    // same 10dp corners, serves as the visible background.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFFF58B2D),
                                        Color(0xFFFFC02E)
                                    )
                                ),
                                shape = RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Each label passes uiState.currentLanguage to getString, so a language
                        // change in the state recomposes the labels with the new text.
                        Text(
                            text = getString(context, R.string.change_phone_submit, uiState.currentLanguage),
                            color = Color.White,
                            fontSize = 17.sp
                        )
                    }
                }
            }
        }
        
        // 加载状态
        if (uiState.isLoading) {
            // The half-transparent black backdrop dims the whole screen while isLoading is true.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
    
    // 区号选择器
    if (showAreaCodeSelector) {
        // Picking a code goes to onAreaCodeChange, the same handler as onAreaCodeClick. Only
        // onDismiss sets the flag back to false, so picking a code does not close the selector
        // here.
        AreaCodeSelector(
            currentAreaCode = uiState.areaCode,
            onAreaCodeSelect = viewModel::onAreaCodeChange,
            onDismiss = { showAreaCodeSelector = false },
            currentLanguage = uiState.currentLanguage
        )
    }
}
