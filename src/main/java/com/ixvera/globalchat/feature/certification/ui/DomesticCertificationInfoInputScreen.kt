/*
 * Builds the Compose screen where a user enters certificate details and submits them for
 * certification. The live screen reads an immutable uiState from DomesticCertificationViewModel
 * and displays it. Each row, drawn by InfoField, shows a uiState value and sends edits back
 * through a ViewModel update method. The number row first runs filterIdNumberInput, which applies
 * rules that depend on the certificate type. Three LaunchedEffects drive the side work: resetting
 * the form when the type changes, starting face verification when the ViewModel asks for it, and
 * showing and clearing error messages. A preview-only copy of the layout keeps its fields in local
 * remember state, uses language 0 and needs no ViewModel.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.ui.text.font.FontWeight
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationUiState
import localization.StringResources
import app.common.showToast
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import com.ixvera.globalchat.core.certification.AliyunRealPersonManager
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel
import com.ixvera.globalchat.R
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Renders the "idcard" layout, which leaves out the two extra rows that every other type shows.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun CertificationInfoInputIdCardPreview() {

    CertificationInfoInputScreenContent("idcard" )
}

/**
 * "passport" is not "idcard", so this preview also shows the birthday and validity rows.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun CertificationInfoInputPassportPreview() {

    CertificationInfoInputScreenContent("passport" )
}

/**
 * Mirrors the live screen's layout without a ViewModel. Text is held in local state, every string
 * is looked up with language 0, back and submit do nothing, and there is no loading overlay.
 */
@Composable
private fun CertificationInfoInputScreenContent(
    certType: String  // 直接接收证件类型
) {
    val context = LocalContext.current
    // Each field's text is kept across recompositions by remember but exists only in this
    // composition, so a new preview starts empty.
    var realName by remember { mutableStateOf("") }
    var idNumber by remember { mutableStateOf("") }
    var issueAuthority by remember { mutableStateOf("") }
    var expirationDate by remember { mutableStateOf("") }
    // The same orange pair as the live screen, running left to right across the 337dp header.
    val gradientColors = listOf(
        Color(0xFFF58B2D),
        Color(0xFFFFC02E)
    )
    // 使用水平渐变
    val topBarGradient = Brush.horizontalGradient(
        colors = gradientColors
    )

    // The Box stacks its children in order: the gradient header, the dark warning strip starting
    // 160dp down, then the white card starting 205dp down. The card therefore covers everything in
    // the strip below its first 45dp (205 − 160).
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // 顶部渐变区域
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(topBarGradient),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The preview has nowhere to navigate, so back is a no-op.
            CommonTopBar(
                title = StringResources.getString(context,R.string.cert_manual_input_title,0),
                onBack = {},
                backgroundColor = Color.Transparent,
                titleColor = Color.White,
                backIcon = R.mipmap.ic_back_white
            )

            // The weighted spacer takes all free height in the 337dp column, pushing the image box
            // to the header's bottom.
            Spacer(modifier = Modifier.weight(1f))

            // 底部背景模块

            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Drawn first, so the full-width mask image painted next, also bottom-aligned,
                // lies over its lower 151dp.
                Image(
                    painter = painterResource(R.mipmap.img_renzheng),
                    contentDescription = null,
                    modifier = Modifier
                        .height(229.dp)
                        .width(191.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit,
                )

                // 遮罩图片
                Image(
                    painter = painterResource(R.mipmap.zhezhao),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.FillBounds,
                )

            }
        }

        // 4. 警告信息区域
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(267.dp)
                .padding(start = 10.dp, top = 160.dp, end = 10.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color(0xFF333333)),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The strip is 267dp wide, leaving 247dp inside its 10dp side paddings. Subtracting
            // the row's 10dp side paddings, the 20dp icon and the 7dp gap leaves 200dp for the
            // text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
            ) {
                // A fixed 20dp icon, centred vertically against the text beside it.
                Image(
                    painter = painterResource(R.mipmap.icon_jinshi),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )

                Spacer(modifier = Modifier.width(7.dp))

                    // The weight lets the text take the row's remaining width; lines past the
                    // second are cut off.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = StringResources.getString(
                            context,
                            R.string.cert_info_warning,
                            0
                        ),
                        color = Color(0xFFE2BD85),
                        fontSize = 15.sp,
                        lineHeight = 20.sp,
                        maxLines = 2
                    )

            }

        }


        // The white card fills the rest of the screen from 205dp down, with only its top corners
        // rounded.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, top = 205.dp, end = 10.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color.White)
        ) {
                // 卡片

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            24.dp
                        )
                ) {
                    // A read-only row whose label comes from certTypeName, so an unknown type
                    // shows an empty value.
                    item { PreviewCertTypeItem(context, certType) }

                    // The lambda writes straight into the local state above, which recomposes this
                    // row with the new text.
                    item { PreviewRealNameItem(context, realName, { realName = it }) }

                    // The preview passes the raw text through, with none of the type-based
                    // filtering the live number row applies.
                    item {
                        PreviewIdNumberItem(
                            context,
                            idNumber,
                            {
                                idNumber = it
                            },
                        )
                    }

                    // Any type other than exactly "idcard" gets the two extra rows, including
                    // strings certTypeName does not recognise.
                    if (certType!="idcard") {
                        item {
                            PreviewIssueAuthorityItem(
                                context,
                                issueAuthority,
                                { issueAuthority = it },
                            )
                        }

                        item {
                            PreviewExpirationDateItem(
                                context,
                                expirationDate,
                                { expirationDate = it },
                            )
                        }
                }
                    // Fixed 16dp gap between the last input row and the button.
                    item { Spacer(modifier = Modifier.height(16.dp)) }

                    // The preview button is always enabled and its click does nothing.
                    item { PreviewSubmitItem(context) }

                    // 底部间距
                    item { Spacer(modifier = Modifier.height(20.dp)) }

                    // The usage notice sits below the button, followed by a 24dp gap at the end of
                    // the list.
                    item { PreviewNoticeItem(context) }

                    // 底部间距
                    item { Spacer(modifier = Modifier.height(24.dp)) }
                }
            }

        }

}

/**
 * 大陆居民信息录入页面
 */
@Composable
fun DomesticCertificationInfoInputScreen(
    certType:String,
    viewModel: DomesticCertificationViewModel = hiltViewModel(),
    onBackClick: () -> Unit = {},
    onSubmitSuccess: () -> Unit = {},
) {
    // Used for string lookups and toasts. It is also cast to Activity for face verification, so it
    // must be the hosting Activity's context.
    val context = LocalContext.current
    // collectAsState recomposes this screen each time the ViewModel emits a new uiState.
    val uiState by viewModel.uiState.collectAsState()

    // 设置证件类型
    LaunchedEffect(certType) {
        // Keyed on certType, so it runs on first composition and again only when the type changes.
        // The cached certification is cleared before the new type is set.
        viewModel.clearCachedCertification()
        viewModel.updateCertificationType(certType)
    }
    
    // 监听人脸识别需求
    LaunchedEffect(uiState.needFaceVerification) {
        // Keyed on the flag, so it reruns only when the flag changes value. If the flag is true
        // but certifyId is null, nothing happens and the flag stays set.
        if (uiState.needFaceVerification && uiState.certifyId != null) {
            // A safe cast: a context that is not an Activity yields null instead of throwing.
            val activity = context as? Activity
            if (activity != null) {
                // Copied into a local so the callback reports the id that started this
                // verification, even if uiState changes before the result arrives.
                val currentCertifyId = uiState.certifyId!!
                
                // 启动人脸识别
                viewModel.resetFaceVerificationFlag()
                // The flag is reset just before launching. The reset back to false reruns this
                // effect, but the if then fails, so one true value starts only one verification.
                // The result, with its success flag, code and message, goes to
                // handleFaceVerificationResult together with onSubmitSuccess.
                AliyunRealPersonManager.startFaceVerification(
                    activity = activity,
                    certifyId = currentCertifyId
                ) { success, code, msg ->
                    viewModel.handleFaceVerificationResult(
                        success = success,
                        code = code,
                        reason = msg,
                        certifyId = currentCertifyId,
                        onSuccess = onSubmitSuccess
                    )
                }
            } else {
                // 无法获取 Activity，才显示错误提示
                context.showToast("无法获取Activity，人脸识别启动失败")
                // The flag is reset on this path too, so a later true value can trigger the effect
                // again.
                viewModel.resetFaceVerificationFlag()
            }
        }
    }

    // 错误提示
    LaunchedEffect(uiState.errorMessage) {
        // Clearing after the toast sets the key back to null. A later identical message then
        // counts as a new key and is shown again.
        uiState.errorMessage?.let {
            context.showToast(it)
            viewModel.clearError()
        }
    }

    // Same gradient as the preview, rebuilt on each recomposition of this screen.
    val gradientColors = listOf(
        Color(0xFFF58B2D),
        Color(0xFFFFC02E)
    )
    // 使用水平渐变
    val topBarGradient = Brush.horizontalGradient(
        colors = gradientColors
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // 顶部渐变区域
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(topBarGradient),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // currentLanguage is passed as the language index, so the title relabels whenever the
            // ViewModel's language changes. Back calls onBackClick.
            CommonTopBar(
                title = StringResources.getString(context,R.string.cert_manual_input_title,uiState.currentLanguage),
                onBack = onBackClick,
                backgroundColor = Color.Transparent,
                titleColor = Color.White,
                backIcon = R.mipmap.ic_back_white
            )

            // Pushes the illustration box to the bottom of the 337dp header, as in the preview.
            Spacer(modifier = Modifier.weight(1f))

            // 底部背景模块

                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                // Bottom-end illustration, drawn beneath the full-width 151dp mask painted after
                // it.
                Image(
                    painter = painterResource(R.mipmap.img_renzheng),
                    contentDescription = null,
                    modifier = Modifier
                        .height(229.dp)
                        .width(191.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit,
                )

                    // 遮罩图片
                    Image(
                        painter = painterResource(R.mipmap.zhezhao),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(151.dp)
                            .align(Alignment.BottomEnd),
                        contentScale = ContentScale.FillBounds,
                    )

                }
        }

        // 4. 警告信息区域
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(267.dp)
                .padding(start = 10.dp, top = 160.dp, end = 10.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color(0xFF333333)),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Same sizing as the preview: 267dp minus 20dp strip padding, 20dp row padding, a 20dp
            // icon and a 7dp gap leaves 200dp for the warning text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(R.mipmap.icon_jinshi),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )

                Spacer(modifier = Modifier.width(7.dp))

                // Localised through currentLanguage and limited to two lines at 20sp line height.
                Text(
                    modifier = Modifier.weight(1f),
                    text = StringResources.getString(
                        context,
                        R.string.cert_info_warning,
                        uiState.currentLanguage
                    ),
                    color = Color(0xFFE2BD85),
                    fontSize = 15.sp,
                    lineHeight = 20.sp,
                    maxLines = 2
                )

            }

        }


        // The white form card, layered above the warning strip from 205dp down.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, top = 205.dp, end = 10.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color.White)
        ) {
            // 卡片

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        24.dp
                    )
            ) {
                // Each row receives uiState and reads its own field and the current language from
                // it.
                item { CertTypeItem(context,certType,uiState) }

                // Name edits go to the ViewModel unfiltered.
                item { RealNameItem(context,viewModel,uiState) }

                // certType is passed so the number row can pick its filtering rules.
                item { IdNumberItem(certType,context,viewModel,uiState) }

                // Same condition as the preview: every type except "idcard" adds the birthday and
                // validity rows.
                if (certType!="idcard") {
                    item { IssueAuthorityItem(context,viewModel,uiState) }

                    item { ExpirationDateItem(context,viewModel,uiState) }
                }
                item { Spacer(modifier = Modifier.height(16.dp)) }

                // onSubmitSuccess is handed to the ViewModel along with the submit call.
                item { SubmitItem(viewModel,onSubmitSuccess,uiState,context) }

                // 底部间距
                item { Spacer(modifier = Modifier.height(20.dp)) }

                // Usage notice in the current language.
                item { NoticeItem(context,uiState) }

                // 底部间距
                item { Spacer(modifier = Modifier.height(24.dp)) }
            }
        }

        // 加载指示器
        if (uiState.isLoading) {
            // Declared last in the Box, so it draws over the whole screen, dimming it with 50%
            // black while loading.
            LoadingView( modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)))
        }
    }

}

/** The certificate type, shown read-only. */
@Composable
private fun CertTypeItem(context: Context, certType: String, uiState: DomesticCertificationUiState) {
    // isDisabled makes InfoField show plain text, so the empty onValueChange is never called.
    InfoField(
        label = StringResources.getString(context, R.string.cert_type_label, uiState.currentLanguage),
        value = certTypeName(context, certType, uiState.currentLanguage),
        onValueChange = {},
        isDisabled = true
    )
}

/**
 * Maps the four known type keys to localised names; any other key yields "". For example,
 * "residence" resolves cert_residence_permit in the given language.
 */
private fun certTypeName(context: Context, certType: String, language: Int): String = when (certType) {
    "idcard" -> StringResources.getString(context, R.string.cert_id_card, language)
    "passport" -> StringResources.getString(context, R.string.cert_passport, language)
    "residence" -> StringResources.getString(context, R.string.cert_residence_permit, language)
    "hkmacaopass" -> StringResources.getString(context, R.string.cert_hk_macau_pass, language)
    else -> ""
}

@Composable
private fun RealNameItem(context: Context, viewModel: DomesticCertificationViewModel, uiState: DomesticCertificationUiState) {
    // allowAnyInput skips InfoField's character filter, so spaces and punctuation in names are
    // kept.
    InfoField(
        label = StringResources.getString(context, R.string.cert_name_label, uiState.currentLanguage),
        value = uiState.realName,
        onValueChange = viewModel::updateName,
        hint = StringResources.getString(context, R.string.cert_hint_name, uiState.currentLanguage),
        allowAnyInput = true
    )
}

/** The number, filtered as typed to the characters and length its certificate type allows. */
@Composable
private fun IdNumberItem(certType: String, context: Context, viewModel: DomesticCertificationViewModel, uiState: DomesticCertificationUiState) {
    // Filtering happens here, before the ViewModel sees the value. allowAnyInput stops InfoField
    // from filtering a second time. For "idcard", typing "1101 0519x" stores "11010519X".
    InfoField(
        label = StringResources.getString(context, R.string.cert_number_label, uiState.currentLanguage),
        value = uiState.idNumber,
        onValueChange = { viewModel.updateIdNumber(filterIdNumberInput(it, certType)) },
        hint = StringResources.getString(context, R.string.cert_hint_id_number, uiState.currentLanguage),
        allowAnyInput = true
    )
}

/** Documents other than the ID card also need the birthday and the validity (the ViewModel checks both). */
@Composable
private fun IssueAuthorityItem(context: Context, viewModel: DomesticCertificationViewModel, uiState: DomesticCertificationUiState) {
    // Bound to uiState.birthday with updateBirthday. With no allowAnyInput, InfoField keeps only
    // letters, digits and "-/.".
    InfoField(
        label = StringResources.getString(context, R.string.cert_birthday_label, uiState.currentLanguage),
        value = uiState.birthday,
        onValueChange = viewModel::updateBirthday,
        hint = StringResources.getString(context, R.string.cert_hint_birthday, uiState.currentLanguage)
    )
}

@Composable
private fun ExpirationDateItem(context: Context, viewModel: DomesticCertificationViewModel, uiState: DomesticCertificationUiState) {
    // Bound to uiState.validity; input passes through the same letter, digit and "-/." filter.
    InfoField(
        label = StringResources.getString(context, R.string.cert_validity_label, uiState.currentLanguage),
        value = uiState.validity,
        onValueChange = viewModel::updateValidity,
        hint = StringResources.getString(context, R.string.cert_hint_validity, uiState.currentLanguage)
    )
}

/** Submits the form: the mainland documents go on to the face verification, a passport to review. */
@Composable
private fun SubmitItem(viewModel: DomesticCertificationViewModel, onSubmitSuccess: () -> Unit, uiState: DomesticCertificationUiState, context: Context) {
    // Disabled while uiState.isLoading is true, so taps during a pending request are ignored.
    SubmitButton(StringResources.getString(context, R.string.cert_confirm, uiState.currentLanguage), enabled = !uiState.isLoading) {
        // The click only forwards onSubmitSuccess; what happens next is decided inside the
        // ViewModel.
        viewModel.submitManualCertification(onSubmitSuccess)
    }
}

@Composable
private fun SubmitButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the fill and the press ripple stay
    // inside the 10dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFFFFA940))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Centred label drawn on the orange fill.
        Text(text = text, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun NoticeItem(context: Context, uiState: DomesticCertificationUiState) {
    // Full width, so the text wraps across the card.
    Text(
        text = StringResources.getString(context, R.string.cert_info_usage_hint, uiState.currentLanguage),
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFF3275E8),
        fontSize = 12.sp
    )
}

// The preview's rows: the same fields on local state, language 0.
@Composable
private fun PreviewCertTypeItem(context: Context, certType: String) {
    // Same call as CertTypeItem, but with language 0 and no uiState.
    InfoField(StringResources.getString(context, R.string.cert_type_label, 0), certTypeName(context, certType, 0), {}, isDisabled = true)
}

@Composable
private fun PreviewRealNameItem(context: Context, value: String, onValueChange: (String) -> Unit) {
    // Positional arguments map to label, value, onValueChange and hint. allowAnyInput stays false,
    // so the name is character-filtered here, unlike the live row.
    InfoField(StringResources.getString(context, R.string.cert_name_label, 0), value, onValueChange, StringResources.getString(context, R.string.cert_hint_name, 0))
}

@Composable
private fun PreviewIdNumberItem(context: Context, value: String, onValueChange: (String) -> Unit) {
    // No type-based number filter here; only InfoField's letter, digit and "-/." filter applies.
    InfoField(StringResources.getString(context, R.string.cert_number_label, 0), value, onValueChange, StringResources.getString(context, R.string.cert_hint_id_number, 0))
}

@Composable
private fun PreviewIssueAuthorityItem(context: Context, value: String, onValueChange: (String) -> Unit) {
    // Birthday label and hint, with language 0.
    InfoField(StringResources.getString(context, R.string.cert_birthday_label, 0), value, onValueChange, StringResources.getString(context, R.string.cert_hint_birthday, 0))
}

@Composable
private fun PreviewExpirationDateItem(context: Context, value: String, onValueChange: (String) -> Unit) {
    // Validity label and hint, with language 0.
    InfoField(StringResources.getString(context, R.string.cert_validity_label, 0), value, onValueChange, StringResources.getString(context, R.string.cert_hint_validity, 0))
}

@Composable
private fun PreviewSubmitItem(context: Context) {
    // Always enabled; the click does nothing.
    SubmitButton(StringResources.getString(context, R.string.cert_confirm, 0), enabled = true) {}
}

@Composable
private fun PreviewNoticeItem(context: Context) {
    // Without fillMaxWidth, unlike NoticeItem, so the text wraps to its own width.
    Text(text = StringResources.getString(context, R.string.cert_info_usage_hint, 0), color = Color(0xFF3275E8), fontSize = 12.sp)
}

/**
 * 信息输入框
 */
@Composable
private fun InfoField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String = "",
    isDisabled: Boolean = false,  // 是否禁用输入
    maxLength: Int = 0,
    allowAnyInput: Boolean = false  // 为 true 时不过滤输入内容
) {
    // Each row is an 80dp label, a 16dp gap and a 40dp-high field taking the remaining width, with
    // a 0.5dp divider underneath.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            // 标签
            Text(
                modifier = Modifier.width(80.dp),
                text = label,
                color = Color(0xFFC1C1C1),
                fontSize = 17.sp
            )

            Spacer(modifier = Modifier.width(16.dp))

            // 输入框
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp), contentAlignment = Alignment.CenterStart,
            ) {
                // A read-only row shows only the value as text, with no hint and no cursor.
                if (isDisabled) {
                    // 禁用状态：显示为只读文本
                    Text(
                        text = value,
                        color = Color(0xFF333333),
                        fontSize = 17.sp
                    )
                } else {
                    // 可编辑状态
                    BasicTextField(
                        value = value,
                        onValueChange = { newValue ->
                            if (allowAnyInput) {
                                // 不限制内容
                                onValueChange(newValue)
                            } else {
                                // 只保留字母、数字和 "-/."（不影响粘贴）
                                onValueChange(filterNonChineseInput(newValue))
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        textStyle = TextStyle(
                            color = Color(0xFF333333),
                            fontSize = 17.sp
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(Color(0xFFFFA940)),
                        decorationBox = { innerTextField ->
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // The hint shows only while the value is empty. It is drawn before
                                // innerTextField, so the cursor appears on top of it.
                                if (value.isEmpty()) {
                                    Text(
                                        text = hint,
                                        color = Color(0xFF8E8CA3),
                                        fontSize = 17.sp,
                                    )
                                }
                                // innerTextField must be called exactly once for BasicTextField to
                                // show its text and cursor.
                                innerTextField()
                            }
                        }
                    )
                }
            }
        }

        // 分割线
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(Color(0xFFEEEEEE))
        )
    }
}

/**
 * Keeps every character for which isLetterOrDigit is true, a Unicode test that is not limited to
 * ASCII, plus '-', '/' and '.'. For example, "2020.01-01 ~" becomes "2020.01-01". The whole new
 * value is filtered, so pasted text gets the same treatment.
 */
private fun filterNonChineseInput(input: String): String {
    val filtered = StringBuilder()
    for (char in input) {
        when {
            // 只允许字母、数字和 "-/."
            char.isLetterOrDigit() || "-/.".contains(char) -> {
                filtered.append(char)
            }

        }
    }
    // Empty input, or input with no allowed characters, gives an empty string.
    return filtered.toString()
}

/**
 * 证件号码处理：按证件类型过滤字符并限制长度，身份证号自动转换为大写
 */
private fun filterIdNumberInput(input: String,certType:String): String {
    // The full text is rebuilt on every edit, so each rule applies to the text's current content,
    // not only to the newly typed character.
    when (certType) {
        "idcard" -> {
            // Keeps digits and x or X in any position, takes the first 18 characters, then
            // uppercases. For example, "11010519491231002x" becomes "11010519491231002X".
            val filtered = StringBuilder()
            for (char in input) {
                when {
                    // 只允许数字和 X
                    char.isDigit() || char == 'X' || char == 'x' -> {
                        filtered.append(char)
                    }
                    // 其他字符（空格、特殊符号、中文等）直接过滤
                }
            }
            // 限制长度最多18位
            return filtered.toString().take(18).uppercase()
        }
        "hkmacaopass" -> {

            // Allows digits, and letters only until the first letter is kept. For example,
            // "CA12-34" becomes "C1234".
            val filtered = StringBuilder()
            // 统计已输入的字母数量
            var letterCount = 0
            val maxLetterCount = 1  // 最多只允许1个字母

            // Characters are checked in input order, so the earliest letter is the one kept.
            for (char in input) {
                val shouldAdd = when {
                    // 允许数字
                    char.isDigit() -> true

                    // 允许字母，但最多只允许1个
                    char.isLetter() -> {
                        // letterCount increases only when a letter is accepted, so the check stops
                        // letters after the first.
                        if (letterCount < maxLetterCount) {
                            letterCount++
                            true
                        } else {
                            // 超过1个字母，拒绝
                            false
                        }
                    }

                    // 其他字符直接拒绝
                    else -> false
                }

                // Rejected characters are dropped silently; the rest keep their relative order.
                if (shouldAdd) {
                    filtered.append(char)
                }
            }

            // 最多输入9位
            return filtered.toString().take(9)

        }
        "passport" -> {
            // Letters are always kept, but digits only after the first letter has appeared. For
            // example, "12E345" becomes "E345", since the leading "12" is dropped.
            val filtered = StringBuilder()
            // 标记是否已添加过字母（用于验证字母必须在数字前面）
            var hasLetter = false

            for (char in input) {
                val shouldAdd = when {
                    // 允许字母
                    char.isLetter() -> {
                        // Once set, the flag stays true, so every later digit is kept, whether or
                        // not more letters follow.
                        hasLetter = true
                        // The letter itself is kept, with no limit on how many letters there are.
                        true
                    }

                    // 允许数字，但必须在字母之后
                    char.isDigit() -> {
                        // 只有当前面有字母时，才允许添加数字
                        hasLetter
                    }

                    // 其他字符直接拒绝
                    else -> false
                }

                // Symbols, spaces and any digits before the first letter never reach the builder.
                if (shouldAdd) {
                    filtered.append(char)
                }
            }
            // passport 最多12位
            return filtered.toString().take(12)
        }
        "residence" -> {

            // Same one-letter rule as "hkmacaopass", but capped at 10 characters instead of 9.
            val filtered = StringBuilder()
    // 統計已輸入的字母數量
    var letterCount = 0
    val maxLetterCount = 1  // 最多只允許1個字母

    // The first letter encountered is kept, wherever it appears, and later letters are rejected.
    for (char in input) {
        val shouldAdd = when {
            // 允許數字
            char.isDigit() -> true

            // 允許字母，但最多只允許1個
            char.isLetter() -> {
                // The counter increases only when a letter is accepted, so it never goes past 1.
                if (letterCount < maxLetterCount) {
                    letterCount++
                    true
                } else {
                    // 超過1個字母，拒絕
                    false
                }
            }

            // 其他字符直接拒絕
            else -> false
        }

        // Accepted characters are appended in their input order.
        if (shouldAdd) {
            filtered.append(char)
        }
    }

    // For example, "H1234567890" filters to the same 11 characters and is cut to "H123456789".
    return filtered.toString().take(10)
        }
        else->{
            // Unknown types fall back to the general character filter, with no length limit.
            return filterNonChineseInput(input)
        }
    }
}
