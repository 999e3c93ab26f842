/*
 * Shows, read-only, the certification details held in CertificationViewModel's uiState for the
 * document type passed in as certType. The screen collects the state once at the top, and every
 * label is looked up through StringResources with the state's currentLanguage. A 337dp header with
 * a gradient and two stacked images sits behind a white card that starts 205dp down, so the card
 * covers the header's lower 132dp. The card holds a ReviewStamp chosen by auditStatus and a
 * LazyColumn of ReviewInfoField rows, ending with a usage hint. Both the system back press and the
 * top bar's back icon call the same onBack.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import localization.StringResources
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel

@Composable
fun CertificationReviewManualScreen(
    certType: String,
    model: CertificationViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // collectAsState makes the screen recompose on each new uiState emission, and each field below
    // is re-read from state.value on every recomposition.
    val state = model.uiState.collectAsState()
    // BackHandler consumes the system back press whenever this screen is composed, so with the
    // default empty onBack a back press does nothing at all.
    BackHandler(onBack = onBack)
    val realName = state.value.realName
    val idNumber = state.value.idNumber
    val validity = state.value.validity
    val birthday = state.value.birthday
    val auditStatus = state.value.auditStatus
    val brush = Brush.horizontalGradient(listOf(Color(0xFFF58B2D), Color(0xFFFFC02E)))
    val backgroundColor = Color(0xFFF5F5F5)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // HEADER (gradient background)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(brush),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top bar
            CommonTopBar(
                title = StringResources.getLocalizedString(context, R.string.cert_manual_input_title, state.value.currentLanguage),
                onBack = onBack,
                backgroundColor = Color.Transparent,
                titleColor = Color.White,
                backIcon = R.mipmap.ic_back_white
            )
            // The weighted Spacer takes whatever height the top bar leaves in the 337dp header,
            // which pushes the image box down to the header's bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // The Box is as tall as its tallest child, the 229dp illustration. Both images align
            // BottomEnd and the overlay is composed second, so it draws over the bottom 151dp
            // across the full width.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // Illustration image
                Image(
                    painter = painterResource(id = R.mipmap.img_renzheng),
                    contentDescription = null,
                    modifier = Modifier
                        .height(229.dp)
                        .width(191.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit
                )

                // Overlay image (zhezhao)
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

        // CARD (white) that overlaps the header
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, end = 10.dp, top = 205.dp, bottom = 0.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomStart = 0.dp, bottomEnd = 0.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // 审核状态放置在卡片顶部右侧
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp, bottom = 16.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // The stamp Box and the LazyColumn are both children of the card Box, so they
                // stack. The LazyColumn is composed later and draws over the 100dp stamp wherever
                // the two overlap.
                ReviewStamp(auditStatus = auditStatus)
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp)
            ) {
                item {
                    val label = StringResources.getLocalizedString(context, R.string.cert_type_label, state.value.currentLanguage)
                    // Only the four listed certType strings map to a localized document name. Any
                    // other value, including an empty one, gives an empty name, so that row shows
                    // only its label.
                    val typeName = when (certType) {
                        "idcard" -> StringResources.getLocalizedString(context, R.string.cert_id_card, state.value.currentLanguage)
                        "passport" -> StringResources.getLocalizedString(context, R.string.cert_passport, state.value.currentLanguage)
                        "residence" -> StringResources.getLocalizedString(context, R.string.cert_residence_permit, state.value.currentLanguage)
                        "hkmacaopass" -> StringResources.getLocalizedString(context, R.string.cert_hk_macau_pass, state.value.currentLanguage)
                        else -> ""
                    }
                    ReviewInfoField(label, typeName, state.value.currentLanguage)
                }
                item {
                    // realName, idNumber, validity and birthday are shown exactly as the view
                    // model holds them, with no formatting applied here.
                    ReviewInfoField(StringResources.getLocalizedString(context, R.string.cert_name_label, state.value.currentLanguage), realName, state.value.currentLanguage)
                }
                item {
                    ReviewInfoField(StringResources.getLocalizedString(context, R.string.cert_number_label, state.value.currentLanguage), idNumber, state.value.currentLanguage)
                }
                item {
                    ReviewInfoField(StringResources.getLocalizedString(context, R.string.cert_validity_label, state.value.currentLanguage), validity, state.value.currentLanguage)
                }
                item {
                    ReviewInfoField(StringResources.getLocalizedString(context, R.string.cert_birthday_label, state.value.currentLanguage), birthday, state.value.currentLanguage)
                }
                item {
                    Text(
                        text = StringResources.getLocalizedString(context, R.string.cert_info_usage_hint, state.value.currentLanguage),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF3275E8),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }
}


@Composable
private fun ReviewStamp(auditStatus: Int) {
    // Only auditStatus 2 selects icon_renzhencg. Every other value, including 0 and negative
    // numbers, falls through to icon_shenghezhogn.
    val iconRes = if (auditStatus == 2) {
        R.mipmap.icon_renzhencg
    } else {
        R.mipmap.icon_shenghezhogn
    }
    // A null contentDescription makes accessibility services treat the stamp as decoration and
    // skip it.
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier
            .size(100.dp)
    )
}

@Composable
private fun ReviewInfoField(label: String, value: String, language: Int) {
    // Each row's 8dp vertical padding stacks with its neighbour's, so consecutive rows sit 16dp
    // apart.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A fixed 80dp label width keeps every value starting at the same x position. A longer
            // label wraps within those 80dp instead of pushing its value sideways.
            Text(text = label, modifier = Modifier.width(80.dp), color = Color(0xFFC1C1C1), fontSize = 17.sp)
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the value all the width left after the 80dp label and the 16dp gap,
            // so a long value wraps onto further lines inside that space.
            Text(text = value, modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 17.sp)
        }
    }
}
