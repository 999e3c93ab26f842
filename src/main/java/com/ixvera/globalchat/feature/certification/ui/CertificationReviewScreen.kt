/*
 * Shows a read-only review of uploaded certification photos. CertificationReviewScreen reads
 * uiState from CertificationViewModel and passes the two photo URIs, the audit status and the
 * language down through CertificationPhotoUpload to ReviewPhotoBox and ReviewStamp. A gradient
 * header of fixed height sits behind a white card, and the card's top padding makes it overlap the
 * header. The certType string picks the title and the second placeholder drawable, and the status
 * integer picks the stamp drawn on both photos.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import app.ui.browse.CommonTopBar
import localization.StringResources
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel

/**
 * onBack runs from both the top bar and the system back gesture, and it does nothing by default.
 */
@Composable
fun CertificationReviewScreen(
    certType: String,
    model: CertificationViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen on every new state, so the photos, status and language
    // update in place.
    val state by model.uiState.collectAsState()
    // Sends the system back press to the same callback as the top bar's back icon, in place of the
    // default back handling.
    BackHandler {
        onBack()
    }

    val (portraitUri, emblemUri, status) =
        Triple(state.idCardPortraitUri, state.idCardEmblemUri, state.auditStatus)
    val gradientBrush = Brush.horizontalGradient(listOf(Color(0xFFF58B2D), Color(0xFFFFC02E)))

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        // The header is 337 dp tall and the white card starts 205 dp from the top, so the card
        // covers the lower 132 dp of the header.
        Column(
            modifier = Modifier.fillMaxWidth().height(337.dp).background(gradientBrush),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any certType other than the three listed strings, including an unknown one, falls
            // back to the ID card title.
            val titleRes = when(certType) {
                "residence" -> R.string.cert_upload_residence_title
                "hkmacaopass" -> R.string.cert_upload_hkmacaopass_title
                "passport" -> R.string.cert_upload_passport_title
                else -> R.string.cert_upload_idcard_title
            }
            CommonTopBar(
                title = StringResources.getLocalizedString(context, titleRes, state.currentLanguage),
                onBack = onBack,
                backgroundColor = Color.Transparent,
                titleColor = Color.White,
                backIcon = R.mipmap.ic_back_white
            )

            // The weighted spacer takes the height left under the top bar, which pushes the image
            // Box to the bottom of the header.
            Spacer(modifier = Modifier.weight(1f))

            Box(modifier = Modifier.fillMaxWidth()) {
                Image(
                    painter = painterResource(id = R.mipmap.img_renzheng),
                    contentDescription = null,
                    modifier = Modifier.height(229.dp).width(191.dp).align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit
                )
                // This image is drawn after the first one, so it sits on top of it along the
                // bottom 151 dp.
                Image(
                    painter = painterResource(id = R.mipmap.zhezhao),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(151.dp).align(Alignment.BottomEnd),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        // Padding comes before clip and background, so the white card starts 205 dp down and 10 dp
        // in from each side, with only its top corners rounded.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(PaddingValues(start = 10.dp, top = 205.dp, end = 10.dp, bottom = 0.dp))
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomStart = 0.dp, bottomEnd = 0.dp))
            .background(Color.White)
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The retake callbacks are empty and isReview is true, so the photos can only be
                // viewed here.
                CertificationPhotoUpload(
                    certType = certType,
                    portraitUri = portraitUri,
                    emblemUri = emblemUri,
                    onPortraitRetake = {},
                    onEmblemRetake = {},
                    language = state.currentLanguage,
                    isReview = true,
                    status = status
                )

                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = StringResources.getLocalizedString(context, R.string.cert_info_usage_hint, state.currentLanguage),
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

/**
 * Stacks the two photos 24 dp apart; the first always uses the same placeholder, while the second
 * one's placeholder depends on certType.
 */
@Composable
private fun CertificationPhotoUpload(
    certType: String,
    portraitUri: Uri?,
    emblemUri: Uri?,
    onPortraitRetake: () -> Unit,
    onEmblemRetake: () -> Unit,
    language: Int,
    isReview: Boolean = false,
    status: Int = 0
) {
    val context = LocalContext.current
    // The three non-ID-card types share one placeholder, and every other certType uses the other
    // one.
    val emblemRes = when(certType) {
        "residence", "hkmacaopass", "passport" -> R.mipmap.img_huzhaoback
        else -> R.mipmap.img_renxiangback
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ReviewPhotoBox(uri = portraitUri, imageRes = R.mipmap.img_renxiang, isReview = isReview, status = status)
        ReviewPhotoBox(uri = emblemUri, imageRes = emblemRes, isReview = isReview, status = status)
    }
}

/**
 * Shows the photo from uri, or the imageRes drawable when uri is null, with the audit stamp drawn
 * over the top-right corner.
 */
@Composable
private fun ReviewPhotoBox(uri: Uri?, imageRes: Int, isReview: Boolean, status: Int) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Padding comes before border, so the border is drawn inside a 10 dp inset and encloses
        // 180 dp of the 200 dp height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(10.dp)
                .border(1.dp, Color(0xFFE5E5E5), RoundedCornerShape(10.dp))
        ) {
            if (uri != null) {
                // Coil loads the uri asynchronously, and Crop fills the bordered area and trims
                // whatever overflows.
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

        // Audit stamp in the top-right corner of the photo
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
        ) {
            // The stamp is a sibling in the outer Box, so it is aligned over the photo instead of
            // being laid out below it.
            ReviewStamp(status)
        }
    }
}

/**
 * Only status 2 picks the first stamp drawable; every other value, including the default 0, shows
 * the second one.
 */
@Composable
private fun ReviewStamp(status: Int) {
    val res = if (status == 2) R.mipmap.icon_renzhencg else R.mipmap.icon_shenghezhogn
    // The offset moves the 100 dp stamp 40 dp right and 43 dp up after layout, so it hangs past
    // the photo's corner without changing the space it takes.
    Image(
        painter = painterResource(id = res),
        contentDescription = null,
        modifier = Modifier
            .size(100.dp)
            .offset(x = 40.dp, y = (-43).dp)
    )
}
