/*
 * Renders the phone or email registration form, driven by the uiState flow of RegisterViewModel.
 * Each input sends its edits back through a model update method, and the screen re-reads state on
 * every recomposition, so the view model holds all form data. The composable itself keeps only two
 * local flags, one for the area-code selector and one for the language dialog. Side effects run in
 * LaunchedEffect blocks: the account type is forwarded to the model, a success flag shows a toast
 * and calls onRegisterSuccess, and an error message is shown as a toast and then cleared. Labels
 * and placeholders are looked up through getString with state.currentLanguage, so a language
 * change made in the dialog re-localizes them all.
 */
package auth.ui

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import app.auth.components.AgreementCheckbox
import app.auth.components.AreaCodeSelector
import app.auth.components.CaptchaTextField
import app.auth.components.EmailTextField
import app.auth.components.InviteCodeTextField
import app.auth.components.PasswordTextField
import app.auth.components.PhoneTextField
import app.common.showToast
import localization.getString
import app.ui.components.LanguageSelectionDialog
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.auth.viewmodel.RegisterUiState
import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel

/**
 * Entry point for the registration page; the caller supplies navigation callbacks, and
 * onRegisterSuccess receives the model's needImproveProfile flag at the moment registration
 * succeeds.
 */
@Composable
@Suppress("LongParameterList")
fun RegisterScreen(
    accountType: String = "phone",  // phone 或 email
    model: RegisterViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onRegisterSuccess: (Boolean) -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToUserAgreement: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Through
    // the delegate, every read of state below sees the latest snapshot, and any new emission
    // triggers recomposition.
    val state by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on accountType, so setAccountType runs on first composition and again only when the
    // caller passes a different value; ordinary recompositions with the same value do not repeat
    // it.
    LaunchedEffect(accountType) {
        model.setAccountType(accountType)
    }

    // These flags use remember, not rememberSaveable, so they survive recomposition but reset to
    // false if the composable is recreated, for example on a configuration change.
    var showAreaCodeSelector by remember { mutableStateOf(false) }
    var showLanguageDialog by remember { mutableStateOf(false) }

    // Background gradient colors
    val backgroundGradient = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFF58B2D), // #F58B2D
            Color(0xFFFFC02E)  // #FFC02E
        )
    )

    // 注册成功处理
    LaunchedEffect(state.registerSuccess) {
        // The effect restarts whenever registerSuccess changes and also runs once on first
        // composition, when the flag is normally false, so this check keeps the toast and the
        // callback from firing at startup.
        if (state.registerSuccess) {
            // The language is read at the moment of success, so the toast matches whatever
            // language the screen is showing then.
            val currentLane = state.currentLanguage
            val toastText = getString(
                context,
                R.string.login_register_success,
                currentLane,
            )
            context.showToast(toastText)
            // Navigation is left to the caller, which gets needImproveProfile so it can choose the
            // next destination.
            onRegisterSuccess(state.needImproveProfile)
        }
    }

    // 错误消息 Toast 显示
    val errorMessage = state.errorMessage
    // The inner effect is part of composition only while a message is present. If the message
    // turns null, the block leaves composition and any pending effect is cancelled.
    if (errorMessage != null) {
        // The trigger, not the message text, is the effect key. This lets two errors with
        // identical text still produce two toasts: message "X" with trigger 1 shows once, and "X"
        // again with trigger 2 restarts the effect and shows again.
        val errorTrigger = state.errorTrigger
        LaunchedEffect(errorTrigger) {
            // A trigger of zero or less is treated as no error yet, so a message present with
            // trigger 0 shows no toast. errorMessage here is the value captured in the composition
            // that launched the effect.
            if (state.errorTrigger > 0) {
                context.showToast(errorMessage)
                // clearError runs right after the toast, handing the reset back to the model so
                // the same trigger is not shown again on a later recomposition.
                model.clearError()
            }
        }
    }

    // Box children draw in declaration order: the header row first, then the welcome column, then
    // the form card, with each later child drawn over the earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundGradient),
        contentAlignment = Alignment.TopStart
    ) {

        // 返回按钮
        Row(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(start = 22.dp, top = 11.dp, end = 40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // 返回箭头
            Icon(
                painter = painterResource(id = R.mipmap.ic_back_white), // 返回icon
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable(onClick = onNavigateBack),
                tint = Color.White
            )

            // 语言设置按钮
            Image(
                painter = painterResource(id = R.drawable.icon_yuyanshezhi),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = { showLanguageDialog = true }),
                contentScale = ContentScale.FillBounds
            )
        }

        // 欢迎标题
        Spacer(modifier = Modifier.height(1.dp))
        // The heart image's offset moves only where it is drawn, not the space it takes in the
        // layout, so the two welcome texts below are placed as if the image had not moved.
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding()
                .padding(start = 50.dp).align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 心形图标
            Image(
                painter = painterResource(id = R.drawable.heart_white),
                contentDescription = null,
                modifier = Modifier
                    .size(101.dp)
                    .offset(x = 10.dp, y = 30.dp),
                contentScale = ContentScale.Fit
            )

            // Both welcome lines are looked up again on each recomposition with the current
            // language, so they change as soon as the model's language changes.
            Text(
                text = getString(
                    context,
                    R.string.login_welcome_hi,
                    state.currentLanguage
                ),
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )

            Text(
                text = getString(
                    context,
                    R.string.login_welcome_text,
                    state.currentLanguage
                ),
                fontSize = 26.sp,
                fontWeight = FontWeight.Medium,
                color = Color.White
            )
        }


        // 登录表单卡片（白色背景图）
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = 183.dp,
                    end = 10.dp,
                    bottom = 29.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // 登录表单背景图
            Image(
                painter = painterResource(id = R.drawable.bg_white),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // 注册表单
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Pushes the form contents 80dp down inside the white card background drawn behind
                // them.
                Spacer(modifier = Modifier.height(80.dp))
                // Only this column scrolls. The 80dp spacer above stays fixed, while the fields
                // move within the remaining card area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 30.dp)
                        .background(Color.Transparent)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This 16dp inset adds to the 30dp of the scrolling column, so the fields sit
                    // 46dp from each side of the card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(48.dp))

                        // 账号输入（手机号或邮箱）
                        if (state.isPhoneRegister) {
                            // The phone field shows state.areaCode but does not change it. A tap
                            // on the code only sets the local flag, and the selector opened by
                            // that flag writes the new code back through updateAreaCode.
                            PhoneTextField(
                                value = state.account,
                                onValueChange = model::updateAccount,
                                areaCode = state.areaCode,
                                onAreaCodeClick = { showAreaCodeSelector = true },
                                placeholder = getString(
                                    context,
                                    R.string.login_input_phone,
                                    state.currentLanguage
                                ),
                            )
                        } else {
                            // The email branch shares state.account and updateAccount with the
                            // phone branch, so both modes write into the same account value in the
                            // model.
                            EmailTextField(
                                value = state.account,
                                onValueChange = model::updateAccount,
                                placeholder = getString(
                                    context,
                                    R.string.login_input_email,
                                    state.currentLanguage
                                )
                            )
                        }

                        // 账号错误提示
                        Text(
                            text = state.accountError ?: "",
                            modifier = Modifier.padding(top = 4.dp, start = 16.dp).heightIn(min = 16.dp),
                            color = Color(0xFFFF7070),
                            fontSize = 12.sp
                        )

                        // Each error line above is given an empty string when there is no error
                        // and keeps a minimum height of 16dp, so showing or clearing an error does
                        // not shift the fields below. The gap between one field and the next is
                        // 4dp padding + 16dp + 4dp spacer = 24dp.
                        Spacer(modifier = Modifier.height(4.dp))

                        // 验证码输入
                        CaptchaTextField(
                            value = state.code,
                            onValueChange = model::updateCode,
                            countdown = state.countdown,
                            isLoading = state.isSendingCode,
                            onSendCode = model::sendVerificationCode,
                            placeholder = getString(
                                context,
                                R.string.login_input_code,
                                state.currentLanguage
                            ),
                            language = state.currentLanguage
                        )

                        // 验证码错误提示
                        Text(
                            text = state.codeError ?: "",
                            modifier = Modifier.padding(top = 4.dp, start = 16.dp).heightIn(min = 16.dp),
                            color = Color(0xFFFF7070),
                            fontSize = 12.sp
                        )

                        // Same 24dp rhythm as above: password error padding, the 16dp minimum
                        // error height, and this spacer.
                        Spacer(modifier = Modifier.height(4.dp))

                        // 密码
                        PasswordTextField(
                            value = state.password,
                            onValueChange = model::updatePassword,
                            placeholder = getString(
                                context,
                                R.string.login_input_password,
                                state.currentLanguage
                            ),
                            regionFlags = state.currentLanguage
                        )

                        // 密码错误提示
                        Text(
                            text = state.passwordError ?: "",
                            modifier = Modifier.padding(top = 4.dp, start = 16.dp).heightIn(min = 16.dp),
                            color = Color(0xFFFF7070),
                            fontSize = 12.sp
                        )

                        // The invite code field has no error line, so only this 4dp gap follows
                        // the password error text.
                        Spacer(modifier = Modifier.height(4.dp))


                        // 邀请码
                        InviteCodeTextField(
                            value = state.inviteCode,
                            onValueChange = model::updateInviteCode,
                            placeholder = getString(
                                context,
                                R.string.login_input_invitation_code,
                                state.currentLanguage
                            )
                        )

                        // Larger gap that separates the input fields from the action row.
                        Spacer(modifier = Modifier.height(40.dp))

                        // SpaceBetween puts the register label at the start and the round login
                        // image at the end of this row.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // register takes no arguments and works from the model's own state.
                            // Its outcome comes back only through registerSuccess or errorMessage,
                            // which the effects above observe.
                            Text(
                                text = getString(
                                    context,
                                    R.string.login_register,
                                    state.currentLanguage
                                ),
                                modifier = Modifier
                                    .clickable(
                                        onClick = model::register,
                                    ),
                                color = Color(0xFF333333),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium
                            )

                            // 登录按钮
                            Image(
                                painter = painterResource(id = R.mipmap.btn_denglu),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(58.dp)
                                    .clickable(onClick = onNavigateToLogin),
                                contentScale = ContentScale.FillBounds,

                                )
                        }

                        Spacer(modifier = Modifier.width(16.dp))

                        // 去登录
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable(onClick = onNavigateToLogin)
                                .padding(vertical = 8.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Both texts sit in one Row whose clickable comes before its 8dp
                            // vertical padding. The touch area therefore includes the padding, and
                            // a tap on either text calls onNavigateToLogin.
                            Text(
                                text = getString(
                                    context,
                                    R.string.login_account_already,
                                    state.currentLanguage
                                ),
                                color = Color(0xFF666666),
                                fontSize = 14.sp,
                            )

                            Text(
                                text = getString(
                                    context,
                                    R.string.login_go_to_login,
                                    state.currentLanguage
                                ),
                                color = Color(0xFFFF9A4D),
                                fontSize = 14.sp,
                            )
                        }


                        // 弹簧间隔，确保协议checkbox固定在底部
                        Spacer(modifier = Modifier.weight(1f))

                        // Keeps a fixed 12dp gap above the agreement checkbox on top of the
                        // weighted spacer before it.
                        Spacer(modifier = Modifier.height(12.dp))

                        // 用户协议（固定在底部）
                        AgreementCheckbox(
                            checked = state.agreedProtocol,
                            onCheckedChange = model::updateAgreeProtocol,
                            onUserAgreementClick = onNavigateToUserAgreement,
                            onPrivacyPolicyClick = onNavigateToPrivacyPolicy,
                            language = state.currentLanguage
                        )

                        // Bottom margin, so the agreement row does not touch the end of the
                        // scrolled content.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }
        }
    }


    // 区号选择器
    if (showAreaCodeSelector) {
        // Composed after the main Box, so it draws above the form. A selection is sent to
        // updateAreaCode, and only onDismiss clears the local flag here.
        AreaCodeSelector(
            currentAreaCode = state.areaCode,
            onAreaCodeSelect = model::updateAreaCode,
            onDismiss = { showAreaCodeSelector = false },
            currentLanguage = state.currentLanguage
        )
    }

    // 语言选择对话框
    if (showLanguageDialog) {
        // Selecting a language calls setLanguage and closes the dialog in one step. Every label
        // above reads state.currentLanguage, so the screen redraws in the new language once the
        // model publishes it.
        LanguageSelectionDialog(
            currentLanguageCode = state.currentLanguage,
            onLanguageSelected = { language ->
                model.setLanguage(language)
                showLanguageDialog = false
            },
            onDismiss = { showLanguageDialog = false }
        )
    }
}
