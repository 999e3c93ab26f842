/*
 * Shows a read-only summary of a submitted domestic identity certification. It reads name, ID
 * number, validity, birthday, audit status and language from the view model's uiState and lays
 * them over a gradient header. A rounded white card, pushed 205dp down so it overlaps the 337dp
 * header, holds a status stamp and a LazyColumn of label/value rows built by ReviewInfoField.
 * ReviewStamp picks its image and spoken text from auditStatus. Every visible string goes through
 * getLocalizedString with uiState.currentLanguage, so the text changes when that value changes.
 */
package com.ixvera.globalchat.feature.certification.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import localization.getLocalizedString
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel

/**
 * 人工审核页（审核中 或 审核通过）
 *
 * 参数：certType = 证件类型
 */
@Composable
fun DomesticCertificationReviewManualScreen(
    certType : String,
    viewModel: DomesticCertificationViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    // Read once here and passed to every getLocalizedString call below, including those inside the
    // LazyColumn items.
    val context = LocalContext.current
    // Collecting as Compose state means each new uiState value recomposes the screen with fresh
    // field values.
    val uiState by viewModel.uiState.collectAsState()

    // With enabled set to false this handler does not catch the system back press, so back falls
    // through to outer handlers; onBack is reached only through the top bar's arrow.
    BackHandler(enabled = false, onBack = onBack)

    // These are local copies taken from the same uiState value, so one recomposition shows a
    // consistent set of fields.
    val realName = uiState.realName
    val idNumber = uiState.idNumber
    val validity = uiState.validity
    val birthday = uiState.birthday
    val auditStatus = uiState.auditStatus
    
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.TopStart
    ) {
        // 卡片上半区：渐变背景（高 337dp）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFFF58B2D),
                            Color(0xFFFFC02E)
                        )
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A transparent bar with a white title and white back icon lets the gradient behind it
            // show through.
            CommonTopBar(
                title = getLocalizedString(context, R.string.cert_manual_input_title, uiState.currentLanguage),
                onBack = onBack,
                backgroundColor = Color.Transparent,
                titleColor = Color.White,
                backIcon = R.mipmap.ic_back_white
            )
            // weight(1f) takes whatever height the top bar leaves in the 337dp column, which
            // pushes the illustration box to the bottom of the header.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // It is drawn first, so the mask image declared after it paints on top; both are
                // anchored to the bottom end of the box.
                Image(
                    painter = painterResource(id = R.mipmap.img_renzheng),
                    contentDescription = null,
                    modifier = Modifier
                        .height(229.dp)
                        .width(191.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit
                )
                // This image spans the full width at 151dp and is stretched with FillBounds,
                // layering over the lower part of the illustration.
                Image(
                    painter = painterResource(id = R.mipmap.zhezhao),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }


        // 卡片：圆角卡片区域（与顶部渐变区重叠）
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, top = 205.dp, end = 10.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            //审核状态：通过或审核中
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp, bottom = 16.dp), contentAlignment = Alignment.TopEnd
            ) {
                // The stamp sits in the card's top-end corner; the LazyColumn declared after it in
                // the same Box is drawn above it, so rows can overlap the stamp.
                ReviewStamp(auditStatus = auditStatus, language = uiState.currentLanguage)

            }
            //审核结果数据
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp)
            ) {
                // The certificate type row is always first, whatever certType holds.
                item {
                    val typeLabel = getLocalizedString(context, R.string.cert_type_label, uiState.currentLanguage)
                    // Maps the certType key to a localized name; an unknown key such as "driver"
                    // gives an empty value while the label still shows.
                    val typeValue = when (certType) {
                        "idcard" -> getLocalizedString(context, R.string.cert_id_card, uiState.currentLanguage)
                        "hkmacaopass" -> getLocalizedString(context, R.string.cert_hk_macau_pass, uiState.currentLanguage)
                        "passport" -> getLocalizedString(context, R.string.cert_passport, uiState.currentLanguage)
                        "residence" -> getLocalizedString(context, R.string.cert_residence_permit, uiState.currentLanguage)
                        else -> ""
                    }
                    // The language is passed along, but the row's text is already localized here.
                    ReviewInfoField(typeLabel, typeValue, uiState.currentLanguage)
                }
                item {
                    // realName is shown as stored in uiState, with no formatting.
                    ReviewInfoField(getLocalizedString(context, R.string.cert_name_label, uiState.currentLanguage), realName, uiState.currentLanguage)
                }
                item {
                    ReviewInfoField(getLocalizedString(context, R.string.cert_number_label, uiState.currentLanguage), idNumber, uiState.currentLanguage)
                }

                // For "idcard" the list ends after type, name and number (three rows). Every other
                // key, unknown ones included, adds validity and birthday, giving five rows.
                if (certType != "idcard") {
                    item {
                        ReviewInfoField(getLocalizedString(context, R.string.cert_validity_label, uiState.currentLanguage), validity, uiState.currentLanguage)
                    }
                    item {
                        ReviewInfoField(getLocalizedString(context, R.string.cert_birthday_label, uiState.currentLanguage), birthday, uiState.currentLanguage)
                    }
                }
                // Spacing between the data rows and the usage hint.
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }
                item {
                    // 身份信息使用说明
                    val hintText = getLocalizedString(context, R.string.cert_info_usage_hint, uiState.currentLanguage)
                    // The hint uses full width and a smaller 12sp blue font to set it apart from
                    // the 17sp data rows.
                    Text(
                        text = hintText,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF3275E8),
                        fontSize = 12.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Start,
                    )
                }
                // Bottom padding lets the hint scroll clear of the screen edge.
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}

/** 根据审核状态显示不同状态图片效果 */
@Composable
private fun ReviewStamp(auditStatus: Int, language: Int) {
    // Only auditStatus 2 counts as passed; any other value, for example 0, 1 or 3, shows the
    // pending image and pending text.
    Image(
        painter = painterResource(
            id = if (auditStatus == 2) R.mipmap.icon_renzhencg else R.mipmap.icon_shenghezhogn
        ),
        // The stamp's status in words, as Mine words it.
        contentDescription = getLocalizedString(
            LocalContext.current,
            if (auditStatus == 2) R.string.mine_auth_status_passed else R.string.mine_auth_status_pending,
            language
        ),
        modifier = Modifier.size(100.dp),
    )
}

/** 审核页信息行：标签 + 内容 */
@Composable
private fun ReviewInfoField(label: String, value: String, language: Int) {
    // Each row gets 8dp of padding above and below, so two rows sit 16dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Label and value are vertically centred against each other when one wraps to more lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 80dp label width lines up all values in one column across rows; longer
            // labels wrap inside that width.
            Text(
                text = label,
                modifier = Modifier.width(80.dp),
                color = Color(0xFFC1C1C1),
                fontSize = 17.sp,
            )
            // A fixed 16dp gap separates the label column from the value.
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the value all width left after 80dp plus 16dp, so a long ID number
            // wraps instead of widening the row.
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                color = Color(0xFF333333),
                fontSize = 17.sp,
            )
        }
    }
}
