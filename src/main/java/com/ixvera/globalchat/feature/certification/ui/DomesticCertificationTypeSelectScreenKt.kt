/*
 * Lets the user choose one certificate type key ("idcard", "residence", "hkmacaopass" or
 * "passport") and then hands that choice to the caller. The selection lives in local Compose
 * state. That state is seeded from the view model's uiState and re-synced whenever
 * uiState.certificationType changes. Taps on options change only that local state; the confirm
 * button writes it back through updateCertificationType and then calls one of two navigation
 * callbacks. The layout stacks a gradient header with a top bar and illustration under a white
 * card that overlaps it, and CertTypeOption draws each selectable chip. Every label is looked up
 * through StringResources with uiState.currentLanguage, so a language change in uiState redraws
 * all text.
 */
@file:JvmName("DomesticCertificationTypeSelectScreenKt")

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
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel
import localization.StringResources

/**
 * 中国大陆认证 - 选择证件类型页面
 */
@Composable
fun DomesticCertificationTypeSelectScreen(
    viewModel: DomesticCertificationViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onSupportedTypeSelected: (String) -> Unit = {},
    onOtherTypeSelected: (String) -> Unit = {}
) {
    // The context is needed only for the StringResources.getString lookups below, each of which
    // also takes uiState.currentLanguage.
    val context = LocalContext.current
    // Each new uiState emitted by the view model recomposes the screen, which refreshes the
    // labels, the language branch and the sync effect below.
    val uiState by viewModel.uiState.collectAsState()
    // ✅ 第一次进入时，直接读取ViewModel中已经保存的类型
    val selectedCertType = remember { mutableStateOf(uiState.certificationType) }

// ✅ 每次 ViewModel 更新时，同步更新 UI 上的选中状态
    LaunchedEffect(uiState.certificationType) {
        // The effect restarts only when certificationType changes, and then overwrites the local
        // choice. For example, if the user taps "passport" and the view model later emits
        // "idcard", the highlighted chip jumps back to "idcard". remember alone would keep only
        // the first value.
        selectedCertType.value = uiState.certificationType
    }
    // Light grey behind the white card, visible in the 10dp side margins.
    val pageBgAndroid = Color(0xFFF5F5F5)
    // The gradient runs left to right, from orange to gold, across the full width of the header.
    val headerGradientAndroid = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFF58B2D),        // 最左侧橙色

            Color(0xFFFFC02E),        // 最右侧金色
        )
    )

    // The header is drawn first and the card second, so the card paints on top of the header where
    // they overlap.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(pageBgAndroid),
        contentAlignment = Alignment.TopStart
    ) {

        // The header is fixed at 337dp, but the card starts 205dp from the top. The lower 132dp of
        // the header, including part of the illustration, therefore sits behind the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(headerGradientAndroid),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CommonTopBar(
                title = StringResources.getString(context, R.string.cert_type_title, uiState.currentLanguage),
                onBack = onBack,
                backgroundColor = Color.Transparent,
                titleColor = Color.White,
                backIcon = R.mipmap.ic_back_white
            )

            // The weighted spacer takes all height left after the top bar, which pushes the
            // illustration box to the bottom of the 337dp header.
            Spacer(modifier = Modifier.weight(1f))

            // The two images share the BottomEnd anchor. The later full-width mask is drawn over
            // the lower 151dp of the 229dp-high illustration.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.img_renzheng),
                    contentDescription = null,
                    modifier = Modifier
                        .height(229.dp)
                        .width(191.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit
                )

                Image(
                    painter = painterResource(id = R.mipmap.zhezhao),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        // The 205dp top padding places the card over the header. Only the top corners are rounded
        // because the card runs to the bottom edge of the screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, end = 10.dp, top = 205.dp, bottom = 0.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // Everything inside the card is inset 24dp. The weighted spacer further down relies on
            // this column filling the card's height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = StringResources.getString(context, R.string.cert_type_hint, uiState.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.height(40.dp))

                Text(
                    text = StringResources.getString(context, R.string.cert_china_mainland, uiState.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 17.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                )

                // Each option is selected when the local state equals its key. Tapping sets that
                // key locally, and nothing reaches the view model until the confirm button is
                // pressed.
                CertTypeOption(
                    text = StringResources.getString(context, R.string.cert_id_card, uiState.currentLanguage),
                    selected = selectedCertType.value == "idcard",
                    onClick = { selectedCertType.value = "idcard" }
                )

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = StringResources.getString(context, R.string.cert_hk_macau_taiwan, uiState.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 17.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                )

                // With language 0, the residence-permit and pass chips sit side by side in one row
                // with 16dp between them. With any other value, the else branch gives each chip
                // its own full-width row, one under the other.
                if (uiState.currentLanguage == 0) {
                    // spacedBy(16.dp) separates the two chips, which keep their content width from
                    // CertTypeOption.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        CertTypeOption(
                            text = StringResources.getString(context, R.string.cert_residence_permit, uiState.currentLanguage),
                            selected = selectedCertType.value == "residence",
                            onClick = { selectedCertType.value = "residence" }
                        )

                        CertTypeOption(
                            text = StringResources.getString(context, R.string.cert_hk_macau_pass, uiState.currentLanguage),
                            selected = selectedCertType.value == "hkmacaopass",
                            onClick = { selectedCertType.value = "hkmacaopass" }
                        )
                    }
                } else {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        CertTypeOption(
                            text = StringResources.getString(context, R.string.cert_residence_permit, uiState.currentLanguage),
                            selected = selectedCertType.value == "residence",
                            onClick = { selectedCertType.value = "residence" }
                        )
                    }

                    // This spacer and the two rows around it are children of the card's Column, so
                    // they stack vertically.
                    Spacer(modifier = Modifier.width(16.dp))

                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        CertTypeOption(
                            text = StringResources.getString(context, R.string.cert_hk_macau_pass, uiState.currentLanguage),
                            selected = selectedCertType.value == "hkmacaopass",
                            onClick = { selectedCertType.value = "hkmacaopass" }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = StringResources.getString(context, R.string.cert_other_countries, uiState.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 17.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                )

                CertTypeOption(
                    text = StringResources.getString(context, R.string.cert_passport, uiState.currentLanguage),
                    selected = selectedCertType.value == "passport",
                    onClick = { selectedCertType.value = "passport" }
                )

                // The weight takes the card's spare height, which pins the confirm button and the
                // 20dp gap under it to the bottom of the card.
                Spacer(modifier = Modifier.weight(1f))

                // The confirm button is a clickable Box rather than a Button, with clip applied
                // before background so the orange fill follows the 10dp corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFFFA940))
                        .clickable {
                            // The selection is read when the tap happens, stored in the view model
                            // first, and only then used to navigate, so the next screen can read
                            // it from the view model. "idcard", "hkmacaopass" and "residence" go
                            // to onSupportedTypeSelected. Every other value, such as "passport" or
                            // an untouched initial uiState value, goes to onOtherTypeSelected.
                            val currentType = selectedCertType.value
                            // ✅ 保存 ViewModel
                            viewModel.updateCertificationType(currentType)

                            // ✅ 跳转页面
                            when (currentType) {
                                "idcard", "hkmacaopass", "residence" -> onSupportedTypeSelected(currentType)
                                else -> onOtherTypeSelected(currentType)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The button label is looked up with the current language, like every other
                    // string on the screen.
                    Text(
                        text = StringResources.getString(context, R.string.cert_confirm, uiState.currentLanguage),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Draws one selectable chip that is as wide as its text. Its background, border and text colour
 * switch between orange and grey with selected, and a tick image is overlaid in its bottom-right
 * corner when it is selected. The whole chip is the click target, and selection state is owned by
 * the caller.
 */
@Composable
private fun CertTypeOption(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clip comes before background and clickable, so both the fill and the touch ripple follow the
    // 4dp corners. The border uses the same shape so the outline lines up with the fill.
    Box(
        modifier = modifier
            .height(34.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(if (selected) Color(0xFFFFF4E6) else Color.White)
            .border(
                width = 1.dp,
                color = if (selected) Color(0xFFFFA940) else Color(0xFFC1C1C1),
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(onClick = onClick)
            .wrapContentWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        // The 30dp end padding reserves room for the 24dp-wide tick, so the tick does not cover
        // the text when it appears.
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 30.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The text colour matches the border colour in both states.
            Text(
                text = text,
                color = if (selected) Color(0xFFFFA940) else Color(0xFFC1C1C1),
                fontSize = 17.sp,
                modifier = Modifier.wrapContentWidth()
            )
        }

        // The Box overlays children, so the tick is drawn on top of the text row and does not
        // change the chip's height, which stays at 34dp.
        if (selected) {
            // The tick is 24 by 16dp and sits in the chip's bottom-right corner.
            Image(
                painter = painterResource(id = R.mipmap.icon_xuanzhe),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .height(16.dp)
                    .width(24.dp)
            )
        }
    }
}
