/*
 * Shows a read-only review of a submitted certification. The screen collects the view model's UI
 * state and passes its two photo URIs and audit status down through CertificationPhotoUpload to
 * ReviewPhotoBox, which draws each photo with a ReviewStamp overlay. certType picks both the
 * top-bar title and the placeholder for the second photo, while the state's current language picks
 * the localized strings. Nothing here writes back to the view model; the only outward action is
 * onBack.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel
import app.ui.browse.CommonTopBar
import localization.getLocalizedString

/**
 * certType is matched against "hkmacaopass", "passport" and "residence"; any other value falls
 * back to the ID-card resources for both the title and the placeholders.
 */
@Composable
fun DomesticCertificationReviewScreen(
    certType: String,
    viewModel: DomesticCertificationViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // Collected as state so that each new uiState emission recomposes the screen with fresh URIs,
    // audit status and language.
    val state by viewModel.uiState.collectAsState()

    // Sends the system back gesture to the same onBack as the top bar's arrow, so both leave the
    // screen the same way.
    BackHandler(onBack = onBack)

    val portraitUri = state.idCardPortraitUri
    val emblemUri = state.idCardEmblemUri
    val auditStatus = state.auditStatus

    val gradientBrush = Brush.horizontalGradient(
        listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
    )

    // Children of this Box are stacked in order: the 337dp gradient header first, then the white
    // card drawn over it from 205dp down, so the card covers the header's lower 132dp (337 − 205).
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // 背景 + 顶部栏
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(gradientBrush)
        ) {
            // For example, "passport" gives cert_upload_passport_title, while an unlisted value
            // such as "idcard" gives cert_upload_idcard_title.
            val titleRes = when (certType) {
                "hkmacaopass" -> R.string.cert_upload_hkmacaopass_title
                "passport" -> R.string.cert_upload_passport_title
                "residence" -> R.string.cert_upload_residence_title
                else -> R.string.cert_upload_idcard_title
            }
            CommonTopBar(
                title = context.getLocalizedString(titleRes, state.currentLanguage),
                onBack = onBack,
                backgroundColor = Color.Transparent,
                titleColor = Color.White,
                backIcon = R.mipmap.ic_back_white
            )
            // This weighted spacer takes all the height left under the top bar, which pushes the
            // illustration Box down to the header's bottom edge, partly under the card.
            Spacer(modifier = Modifier.weight(1f))
            Box(modifier = Modifier.fillMaxWidth()) {
                Image(
                    painter = painterResource(id = R.mipmap.img_renzheng),
                    contentDescription = null,
                    modifier = Modifier
                        .height(229.dp)
                        .width(191.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit
                )
                // Drawn after the illustration and aligned to the same corner, so this full-width
                // 151dp layer lies over the illustration's lower part.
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

        // 白色卡片内容
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp)
                .padding(top = 205.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // 仅展示，回调为空操作
                CertificationPhotoUpload(
                    certType = certType,
                    portraitUri = portraitUri,
                    emblemUri = emblemUri,
                    onFrontClick = {},
                    onBackClick = {},
                    currentLanguage = state.currentLanguage,
                    showStamp = true,
                    auditStatus = auditStatus
                )

                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = context.getLocalizedString(R.string.cert_info_usage_hint, state.currentLanguage),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF3275E8),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

@Composable
private fun CertificationPhotoUpload(
    certType: String,
    portraitUri: Uri?,
    emblemUri: Uri?,
    onFrontClick: () -> Unit,
    onBackClick: () -> Unit,
    currentLanguage: Int,
    showStamp: Boolean = false,
    auditStatus: Int = 0
) {
    val context = LocalContext.current
    // Uses the same three certType values as the title: for them the second photo's placeholder is
    // img_huzhaoback, otherwise img_renxiangback. The front placeholder is img_renxiang for every
    // type.
    val backImageRes = when (certType) {
        "hkmacaopass", "passport", "residence" ->
            R.mipmap.img_huzhaoback
        else -> R.mipmap.img_renxiangback
    }

    // The two photo boxes are stacked 24dp apart, front first, each receiving the same audit
    // status.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Front photo
        ReviewPhotoBox(
            uri = portraitUri,
            imageRes = R.mipmap.img_renxiang,
            showStamp = showStamp,
            auditStatus = auditStatus
        )
        // Back photo
        ReviewPhotoBox(
            uri = emblemUri,
            imageRes = backImageRes,
            showStamp = showStamp,
            auditStatus = auditStatus
        )
    }
}

@Composable
private fun ReviewPhotoBox(
    uri: Uri?,
    imageRes: Int,
    showStamp: Boolean,
    auditStatus: Int
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, Color(0xFFE5E5E5), RoundedCornerShape(10.dp))
        ) {
            // A null URI means no photo is available for that side, so the bundled placeholder is
            // shown instead. In both cases Crop fills the 200dp box and trims any edges whose
            // aspect ratio doesn't match.
            if (uri != null) {
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The stamp sits in a sibling Box outside the clipped photo Box, so neither the rounded
        // clip nor the border cuts it off.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
        ) {
            ReviewStamp(auditStatus = auditStatus)
        }
    }
}

@Composable
private fun ReviewStamp(auditStatus: Int) {
    // 印章：auditStatus == 2 → icon_renzhencg，其余 → icon_shenghezhogn
    val stampRes = if (auditStatus == 2) R.mipmap.icon_renzhencg else R.mipmap.icon_shenghezhogn
    // The stamp is 100dp square and starts 8dp in from the photo's top-right corner, then is
    // shifted 40dp right and 43dp up. It therefore overhangs the photo by 32dp sideways (40 − 8)
    // and 35dp upward (43 − 8). The offset only moves where the stamp is drawn, not the space it
    // occupies in layout.
    Image(
        painter = painterResource(id = stampRes),
        contentDescription = null,
        modifier = Modifier
            .size(100.dp)
            .offset(x = 40.dp, y = (-43).dp)
    )
}
