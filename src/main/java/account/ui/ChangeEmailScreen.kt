/*
 * Builds the screen where the user changes the account email. It reads the view model's UI state
 * and draws an email field, a verification-code field with a send-code countdown, and a gradient
 * submit button. Every edit and tap is passed back to the view model. Two keyed effects react to
 * state changes: success shows a localized toast, clears the success flag and leaves the screen,
 * while a new error is shown as a toast. Visible text is looked up through StringResources with
 * the state's currentLanguage, so a language change in the state also updates the labels on
 * recomposition.
 */
package account.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import account.ui.components.EmailInputField
import account.ui.components.VerificationCodeField
import app.common.showToast
import localization.StringResources
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel

/**
 * 修改邮箱Screen
 */
@Composable
fun ChangeEmailScreen(
    onBack: () -> Unit = {},
    model: ChangeEmailViewModel = hiltViewModel()
) {
    // collectAsState turns the view model's state stream into Compose state, so each new uiState
    // recomposes the screen and can restart the keyed effects below.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    
    // 处理成功状态
    LaunchedEffect(uiState.isSuccess) {
        // The effect also restarts when isSuccess goes back to false after the reset, and this
        // check keeps that restart from showing a second toast or navigating twice.
        if (uiState.isSuccess) {
            context.showToast(StringResources.getString(context, R.string.change_email_success, uiState.currentLanguage))
            // The success flag is cleared before onBack, so a view model that outlives this screen
            // does not still hold true and fire the toast and navigation again.
            model.resetSuccessState()
            onBack()
        }
    }
    
    // 显示错误
    LaunchedEffect(uiState.error) {
        // Keyed on the error value itself, so the same message arriving twice in a row does not
        // show a second toast, and a null error shows nothing.
        uiState.error?.let { error ->
            context.showToast(error)
        }
    }
    
    // A Box is used so the loading overlay, drawn after the Column, is stacked on top of the whole
    // form.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The top bar keeps its natural height, and the inner content column takes the rest
        // through weight(1f) and scrolls when the fields do not fit.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题栏
            CommonTopBar(
                title = StringResources.getString(context, R.string.change_email_title, uiState.currentLanguage),
                onBack = onBack
            )
            
            // 内容区域
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The spacers give fixed gaps of 30, 16 and 40 dp between the top bar, the two
                // fields and the button.
                Spacer(modifier = Modifier.height(30.dp))
                
                // 邮箱输入框
                EmailInputField(
                    value = uiState.email,
                    onValueChange = { model.onEmailChange(it) },
                    placeholder = StringResources.getString(context, R.string.change_email_hint, uiState.currentLanguage),
                    error = uiState.emailError
                )
                
                Spacer(modifier = Modifier.height(16.dp))
                
                // 验证码输入框
                VerificationCodeField(
                    value = uiState.verificationCode,
                    onValueChange = { model.onVerificationCodeChange(it) },
                    placeholder = StringResources.getString(context, R.string.change_email_code_hint, uiState.currentLanguage),
                    countdown = uiState.countdown,
                    isSendingCode = uiState.isSendingCode,
                    onSendCode = { model.sendVerificationCode() },
                    error = uiState.codeError,
                    currentLanguage = uiState.currentLanguage
                )
                
                Spacer(modifier = Modifier.height(40.dp))
                
                // 提交按钮
                Button(
                    onClick = { model.submit() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The button's container is transparent and its content padding is zero, so
                    // this Box fills the whole button and its orange-to-yellow gradient becomes
                    // the visible background.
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
                                shape = RoundedCornerShape(25.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = StringResources.getString(context, R.string.change_email_submit, uiState.currentLanguage),
                            color = Color.White,
                            fontSize = 17.sp
                        )
                    }
                }
            }
        }
        
        // 加载指示器
        if (uiState.isLoading) {
            // The overlay fills the screen and dims the form with black at half alpha while
            // uiState.isLoading is true.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}
