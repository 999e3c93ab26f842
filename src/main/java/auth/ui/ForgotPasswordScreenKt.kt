/*
 * Draws a password reset screen in Jetpack Compose that takes an account by phone or by email, a
 * verification code and a new password twice. Field edits, code requests and the submit button go
 * to ForgotPasswordViewModel, and the screen shows only what comes back in its uiState flow, so
 * each keystroke goes to the model and returns as new state before the field changes. Three
 * effects link state to the outside: the account type is pushed into the model, a successful reset
 * calls onResetSuccess, and each error shows a toast before clearError is called. Two local flags
 * open the area code selector and the language dialog, which are composed after the main layout.
 * The JvmName annotation names the generated JVM class ForgotPasswordScreenKt.
 */
@file:JvmName("ForgotPasswordScreenKt")

package auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.showToast
import localization.getLocalizedString
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel
import app.auth.components.AreaCodeSelector
import app.auth.components.CaptchaTextField
import app.auth.components.EmailTextField
import app.auth.components.PasswordTextField
import app.auth.components.PhoneTextField
import app.ui.components.LanguageSelectionDialog

/**
 * 忘记密码页面
 * 支持手机号和邮箱两种找回方式
 */
@Composable
fun ForgotPasswordScreen(
    accountType: String = "phone",
    model: ForgotPasswordViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onResetSuccess: () -> Unit
) {
    // The context is needed both by getLocalizedString for every visible label and by showToast
    // for errors.
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen reads the latest state again when it returns to the foreground.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // This flag is set by the phone field's area code click and cleared by the selector's
    // onDismiss. It is held with remember, not rememberSaveable, so an activity recreation resets
    // it to false and closes the selector.
    val showAreaCodeSelector = remember { mutableStateOf(false) }
    // This flag is set by the language icon in the top bar and cleared after a language is chosen
    // or the dialog is dismissed.
    val showLanguageDialog = remember { mutableStateOf(false) }
    
    // 背景渐变
    val loginBackground = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFF58B2D),
            Color(0xFFFFC02E)
        )
    )
    
    // Keyed on accountType, so setAccountType runs on first composition and again only when the
    // caller passes a different value, not on each recomposition.
    LaunchedEffect(accountType) {
        model.setAccountType(accountType)
    }
    
    // The effect restarts only when resetSuccess changes value. A state that stays true across
    // recompositions therefore calls onResetSuccess once, and a state that starts out true calls
    // it on the first composition.
    LaunchedEffect(uiState.resetSuccess) {
        if (uiState.resetSuccess) {
            onResetSuccess()
        }
    }
    
    // The effect below exists in the composition only while errorMessage is non-null. It is keyed
    // on errorTrigger, so the same message can be shown again when the trigger changes, for
    // example going from 1 to 2.
    uiState.errorMessage?.let { errorMessage ->
        LaunchedEffect(uiState.errorTrigger) {
            // A trigger of 0 or less is treated as no new error, so no toast is shown even if a
            // message is present.
            if (uiState.errorTrigger > 0) {
                context.showToast(errorMessage)
                // clearError is called only after the toast has been shown, so a message is never
                // cleared before it appears.
                model.clearError()
            }
        }
    }
    
    // Box stacks its children in order rather than placing them one after another. The top bar,
    // the greeting and the form container all start from the top-left corner, and the form's 183dp
    // top padding keeps it below the greeting.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(loginBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // 顶部导航栏
        Row(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(start = 22.dp, top = 11.dp, end = 40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Back navigation goes only to the caller's onBackClick. The icon has no content
            // description, so screen readers do not announce it.
            Icon(
                painter = painterResource(id = R.mipmap.ic_back_white),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onBackClick() },
                tint = Color.White
            )
            
            // A tap only sets showLanguageDialog. The dialog itself is composed at the end of the
            // function, outside this Box.
            Image(
                painter = painterResource(id = R.drawable.icon_yuyanshezhi),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        showLanguageDialog.value = true
                    },
                contentScale = ContentScale.FillBounds
            )
        }
        
        Spacer(modifier = Modifier.height(1.dp))
        
        // Hi! 欢迎文案
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(start = 50.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // offset moves only where the image is drawn, not the space it takes in the Column, so
            // the texts below keep their place while the heart shifts 10dp right and 30dp down.
            Image(
                painter = painterResource(id = R.drawable.heart_white),
                contentDescription = null,
                modifier = Modifier
                    .size(101.dp)
                    .offset(x = 10.dp, y = 30.dp),
                contentScale = ContentScale.Fit
            )
            
            // The greeting is looked up with uiState.currentLanguage, so changing the language in
            // the model changes this text on the next recomposition.
            Text(
                text = getLocalizedString(context, R.string.login_welcome_hi, uiState.currentLanguage),
                color = Color(0xFFFFFFFF),
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold
            )
            
            Text(
                text = getLocalizedString(context, R.string.login_welcome_text, uiState.currentLanguage),
                color = Color(0xFFFFFFFF),
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium
            )
        }
        
        // 表单容器（白色背景区域）
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = 183.dp,
                    start = 0.dp,
                    end = 10.dp,
                    bottom = 29.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The white background image is stretched with FillBounds to fill the padded
            // container, and the form column that follows is drawn on top of it.
            Image(
                painter = painterResource(id = R.drawable.bg_white),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            
            // 表单内容
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This spacer sits outside the scrolling column, so the 80dp gap at the top stays
                // fixed while the fields scroll under it.
                Spacer(modifier = Modifier.height(80.dp))
                
                // The padding comes before verticalScroll, so the 30dp side margins lie outside
                // the scrolling area. The fields scroll when they are taller than the space left,
                // such as on small screens or with the keyboard open.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 30.dp)
                        .background(Color.Transparent)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The account field that follows is chosen by uiState.isPhoneReset. Both
                        // branches write to the same uiState.account through updateAccount, with
                        // only the placeholder and the area code control differing.
                        Spacer(modifier = Modifier.height(48.dp))

                        // 账号输入框（手机号或邮箱）
                        if (uiState.isPhoneReset) {
                            // 手机号输入
                            PhoneTextField(
                                value = uiState.account,
                                onValueChange = { model.updateAccount(it) },
                                areaCode = uiState.areaCode,
                                onAreaCodeClick = {
                                    showAreaCodeSelector.value = true
                                },
                                placeholder = getLocalizedString(context, R.string.login_input_phone, uiState.currentLanguage)
                            )
                        } else {
                            // 邮箱输入
                            EmailTextField(
                                value = uiState.account,
                                onValueChange = { model.updateAccount(it) },
                                placeholder = getLocalizedString(context, R.string.login_input_email, uiState.currentLanguage)
                            )
                        }

                        // The empty-string fallback together with heightIn(min = 16dp) keeps the
                        // error line's height even when there is no error, so the fields below do
                        // not jump when a message appears.
                        Text(
                            text = uiState.accountError ?: "",
                            color = Color(0xFFFF7070),
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp).heightIn(min = 16.dp)
                        )

                        // Every input follows the same pattern: the field, then a red error line
                        // of at least 16dp, then a 4dp spacer.
                        Spacer(modifier = Modifier.height(4.dp))

                        // 验证码输入框
                        CaptchaTextField(
                            value = uiState.code,
                            onValueChange = { model.updateCode(it) },
                            countdown = uiState.countdown,
                            isLoading = uiState.isSendingCode,
                            onSendCode = { model.sendVerificationCode() },
                            placeholder = getLocalizedString(context, R.string.login_input_code, uiState.currentLanguage),
                            language = uiState.currentLanguage
                        )
                        // This shows uiState.codeError under the code field. The code field gets
                        // its countdown and its sending state from the model, and requests a code
                        // through sendVerificationCode.
                        Text(
                            text = uiState.codeError ?: "",
                            color = Color(0xFFFF7070),
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp).heightIn(min = 16.dp)
                        )

                        // Both password fields below pass currentLanguage as regionFlags to
                        // PasswordTextField.
                        Spacer(modifier = Modifier.height(4.dp))

                        // 新密码输入框
                        PasswordTextField(
                            value = uiState.newPassword,
                            onValueChange = { model.updateNewPassword(it) },
                            placeholder = getLocalizedString(context, R.string.login_input_password, uiState.currentLanguage),
                            regionFlags = uiState.currentLanguage
                        )

                        // This shows uiState.newPasswordError. The check of the password, like the
                        // check that both entries match, is done by the model, not by this screen.
                        Text(
                            text = uiState.newPasswordError ?: "",
                            color = Color(0xFFFF7070),
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp).heightIn(min = 16.dp)
                        )

                        // The confirmation field is a separate PasswordTextField bound to
                        // confirmPassword, with its own error line below.
                        Spacer(modifier = Modifier.height(4.dp))

                        // 确认密码输入框
                        PasswordTextField(
                            value = uiState.confirmPassword,
                            onValueChange = { model.updateConfirmPassword(it) },
                            placeholder = getLocalizedString(context, R.string.login_please_input_at_password, uiState.currentLanguage),
                            regionFlags = uiState.currentLanguage
                        )

                        // This shows confirmPasswordError under the confirmation field.
                        Text(
                            text = uiState.confirmPasswordError ?: "",
                            color = Color(0xFFFF7070),
                            fontSize = 12.sp,
                            modifier = Modifier.padding(start = 16.dp, top = 4.dp).heightIn(min = 16.dp)
                        )

                        // Tapping the button below calls resetPassword with no arguments, so the
                        // model must already hold the account, code and passwords from the update
                        // calls above.
                        Spacer(modifier = Modifier.height(40.dp))

                        // 提交按钮
                        Button(
                            onClick = {
                                model.resetPassword()
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                            enabled = !uiState.isLoading,
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color(0xFFFF9A4D),
                                disabledContainerColor = Color(0xFFFFC02E)
                            )
                        ) {
                            // While isLoading is true, the button is disabled and shows a spinner
                            // instead of its label. This stops the button from sending another
                            // resetPassword until loading ends, and it uses disabledContainerColor
                            // during that time.
                            if (uiState.isLoading) {
                                // The 24dp spinner fits inside the 48dp button height, so the
                                // button keeps its size when it switches between label and
                                // spinner.
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                // The submit label is localized with the current language, like
                                // every other text on this screen.
                                Text(
                                    text = getLocalizedString(context, R.string.login_submit, uiState.currentLanguage),
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        
                        // The bottom spacer lets the scroll area move the button clear of the
                        // container's lower edge.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }
    }
    
    // 区号选择器
    if (showAreaCodeSelector.value) {
        // Choosing a code updates the model; the selector then closes itself through onDismiss.
        AreaCodeSelector(
            currentAreaCode = uiState.areaCode,
            onAreaCodeSelect = { model.updateAreaCode(it) },
            onDismiss = { showAreaCodeSelector.value = false },
            currentLanguage = uiState.currentLanguage
        )
    }
    
    // 语言切换对话框
    if (showLanguageDialog.value) {
        // This dialog is closed here after a selection; the area code selector closes itself.
        LanguageSelectionDialog(
            currentLanguageCode = uiState.currentLanguage,
            onLanguageSelected = {
                model.setLanguage(it)
                showLanguageDialog.value = false
            },
            onDismiss = { showLanguageDialog.value = false }
        )
    }
}
