/*
 * Shows a screen where the user picks one identity document type and confirms it. The current
 * choice is kept as a local draft, seeded from the view model's certificationType and reset
 * whenever that value changes. Each option is drawn by CertTypeOption, which holds no state of its
 * own; tapping an option only rewrites the draft. Only the confirm button sends the draft to the
 * view model and then to the caller. The layout stacks a gradient header, which holds the top bar
 * and an illustration, under a white card that overlaps the header's lower part.
 */
@file:JvmName("CertificationTypeSelectScreenKt")

package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel
import localization.StringResources
import app.ui.browse.CommonTopBar

/**
 * Draws one selectable pill. isSelected alone sets the background, border and text colour
 * together, and adds a corner image. The caller owns the selection and changes it through onClick.
 */
@Composable
private fun CertTypeOption(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its constraints apply before the fixed 34dp height.
    // The clip comes before background and clickable, so both the fill and the touch ripple follow
    // the rounded corners.
    Box(
        modifier = modifier
        .height(34.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(if (isSelected) Color(0xFFFFF4E6) else Color.White)
            .border(1.dp, if (isSelected) Color(0xFFFFA940) else Color(0xFFC1C1C1), RoundedCornerShape(4.dp))
            .clickable { onClick() }
            .wrapContentWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        // The 30dp end padding leaves room for the 24dp-wide corner image, so a long label does
        // not run underneath it.
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 30.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = label,
                modifier = Modifier.wrapContentWidth(),
                color = if (isSelected) Color(0xFFFFA940) else Color(0xFFC1C1C1),
                fontSize = 17.sp
            )
        }
        // The image exists only for the selected option. It is pinned to the Box's bottom-right
        // corner, over the padded Row.
        if (isSelected) {
            Image(
                painter = painterResource(R.mipmap.icon_xuanzhe),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .height(16.dp)
                    .width(24.dp)
            )
        }
    }
}


/**
 * Every parameter has a default, so the screen can be called with no arguments. In that case the
 * view model comes from Hilt, and the callbacks do nothing. onSelect receives the same key string
 * that is written to the view model.
 */
@Composable
fun CertificationTypeSelectScreen(
    viewModel: CertificationViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onSelect: (String) -> Unit = {}
) {
    val context = LocalContext.current
    // collectAsState recomposes this screen on every uiState emission, which also refreshes all
    // localized labels when currentLanguage changes.
    val state by viewModel.uiState.collectAsState()
    // The draft is remembered across recompositions, so tapping options changes only this value
    // and does not touch the view model until confirm.
    val certType = remember { mutableStateOf(state.certificationType) }
    // Keyed on certificationType, this effect reruns only when that value changes and then
    // overwrites the draft. For example, if the view model moves from "idcard" to "passport", the
    // draft becomes "passport" and any unconfirmed tap is lost.
    LaunchedEffect(state.certificationType) {
        certType.value = state.certificationType
    }
     // The header Column and the card Box are children of the same Box. The card is declared
     // second, so it is drawn on top of the header.
     Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        // 顶部橙色渐变区域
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
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            // The background is transparent so the gradient behind it shows through. The title is
            // looked up for state.currentLanguage rather than the system locale.
            CommonTopBar(
                title = StringResources.getLocalizedString(context, R.string.cert_type_title, state.currentLanguage),
                onBack = onBack,
                backIcon = R.mipmap.ic_back_white,
                backgroundColor = Color.Transparent,
                titleColor = Color.White
            )
            // The weighted spacer takes all spare height in the 337dp column, which pushes the
            // illustration to the header's bottom.
            Spacer(modifier = Modifier.weight(1f))
            // 插画区域
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                // This image is aligned to the bottom-right and scaled with Fit, so its aspect
                // ratio is kept within 191 by 229 dp.
                Image(
                    painter = painterResource(id = R.mipmap.img_renzheng),
                    contentDescription = null,
                    modifier = Modifier
                        .height(229.dp)
                        .width(191.dp)
                        .align(androidx.compose.ui.Alignment.BottomEnd),
                    contentScale = ContentScale.Fit
                )
                // This image is declared after the illustration, so it is drawn over the
                // illustration's lower 151dp. FillBounds stretches it to the full width without
                // keeping its aspect ratio.
                Image(
                    painter = painterResource(id =R.mipmap.zhezhao),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                        .align(androidx.compose.ui.Alignment.BottomEnd),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        // 白色卡片区域
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 205.dp,start = 10.dp,end = 10.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(Color.White),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            // The card starts 205dp from the top, so it covers the lower 132dp of the 337dp
            // header. This inner padding sets the card's content 24dp in from every edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                Text(
                    text = StringResources.getLocalizedString(context, R.string.cert_type_hint, state.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = StringResources.getLocalizedString(context, R.string.cert_china_mainland, state.currentLanguage),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    color = Color(0xFF333333),
                    fontSize = 17.sp
                )
                // Each option compares the draft with a fixed key: "idcard", "residence",
                // "hkmacaopass" or "passport". The comparison is exact string equality, so a
                // certificationType outside these keys leaves every option unhighlighted until the
                // user taps one.
                CertTypeOption(StringResources.getLocalizedString(context, R.string.cert_id_card, state.currentLanguage), certType.value == "idcard", { certType.value = "idcard" })
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = StringResources.getLocalizedString(context, R.string.cert_hk_macau_taiwan, state.currentLanguage),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    color = Color(0xFF333333),
                    fontSize = 17.sp
                )
                // When currentLanguage is 0, the residence and pass options share one row, 16dp
                // apart. Any other value places each option in its own row, with a 16dp spacer
                // between them. The keys and click handlers are the same in both branches.
                if (state.currentLanguage == 0) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both options in this row wrap their own width, so a long pair of labels
                        // can overflow the row's width.
                        CertTypeOption(StringResources.getLocalizedString(context, R.string.cert_residence_permit, state.currentLanguage), certType.value == "residence", { certType.value = "residence" })
                        CertTypeOption(StringResources.getLocalizedString(context, R.string.cert_hk_macau_pass, state.currentLanguage), certType.value == "hkmacaopass", { certType.value = "hkmacaopass" })
                    }
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Single-option rows keep the same spacedBy arrangement as the shared row,
                        // so switching layouts changes only the line breaks.
                        CertTypeOption(StringResources.getLocalizedString(context, R.string.cert_residence_permit, state.currentLanguage), certType.value == "residence", { certType.value = "residence" })
                    }
                    Spacer(modifier = Modifier.height(16.dp)) // 控制间距
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        CertTypeOption(StringResources.getLocalizedString(context, R.string.cert_hk_macau_pass, state.currentLanguage), certType.value == "hkmacaopass", { certType.value = "hkmacaopass" })
                    }
                }
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = StringResources.getLocalizedString(context, R.string.cert_other_countries, state.currentLanguage),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    color = Color(0xFF333333),
                    fontSize = 17.sp
                )
                // The passport option sits last. It is followed by a weighted spacer that pushes
                // the confirm button to the card's bottom.
                CertTypeOption(StringResources.getLocalizedString(context, R.string.cert_passport, state.currentLanguage), certType.value == "passport", { certType.value = "passport" })
                // 底部按钮
                Spacer(modifier = Modifier.weight(1f))
                // On click, the draft is written to the view model first and onSelect is called
                // second. A caller that navigates inside onSelect therefore leaves the view model
                // already updated. The button sends whatever the draft holds, including the seeded
                // value if no option was tapped.
                Box(
                    modifier =Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFFFA940)) // 背景色
                        .clickable { viewModel.updateCertificationType(certType.value); onSelect(certType.value) },
                    contentAlignment = Alignment.Center
                ) {
                    // The label uses the same language lookup as the rest of the card, so it
                    // changes together with the other texts.
                    Text(
                        text = StringResources.getLocalizedString(context, R.string.cert_confirm, state.currentLanguage), // 按钮文字
                        color = Color.White, // 文字颜色
                        fontSize = 18.sp, // 字体大小
                        fontWeight = FontWeight.Medium // 字体粗细
                    )
                }
                // A fixed 20dp gap keeps the button off the card's bottom edge, after the weighted
                // spacer has taken the remaining height.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
