/*
 * Compose screen where the user picks two photos of an identity document, previews them and
 * submits them through CertificationViewModel. The screen reads all display data from the model's
 * uiState: the picked URIs, the loading flag, the error message, the success flag and the language
 * code. It writes back only through model calls. Each gallery picker stores its result in the
 * model, and the recomposed state then shows the photo in place of the example image.
 * CertificationPhotoUpload picks the labels and example images for the certType, and passes each
 * slot to PhotoUploadBox, which falls back to PhotoExampleItem while no photo is set.
 */
@file:JvmName("CertificationPhotoUploadScreenKt")

package com.ixvera.globalchat.feature.certification.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import app.common.showToast
import app.ui.components.LoadingView
import localization.StringResources
import app.ui.browse.CommonTopBar

import coil.compose.AsyncImage

import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel

@Composable
public fun CertificationPhotoUploadScreen(certType: String, model: CertificationViewModel = hiltViewModel(), onBack: () -> Unit = {}, onManualInput: () -> Unit = {}, onSuccess: () -> Unit = {}) {
    val context = LocalContext.current
    // Reading state.value during composition subscribes the screen, so every uiState emission
    // recomposes the parts that read it.
    val state = model.uiState.collectAsState()
    // GetContent yields null when the user backs out of the picker. The null check then leaves any
    // earlier front photo in place.
    val imagePickerLauncherFront = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                model.updateIdCardPortrait(uri)
            }
        }
    )
    // This picker fills the second (back) slot, in the same way the front picker fills the first.
    val imagePickerLauncherBack = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                model.updateIdCardEmblem(uri)
            }
        }
    )
    // Registered but never launched from this screen
    rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                model.updateIdCardPortrait(uri)
            }
        }
    )
    // Keyed on certType, this runs on the first composition and again only when certType changes.
    // In each run it clears the cached certification before it records the new type, in that
    // order.
    androidx.compose.runtime.LaunchedEffect(certType) {
        model.clearCachedCertification()
        model.updateCertificationType(certType)
    }
    val headerGradient = Brush.horizontalGradient(listOf(Color(0xFFF58B2D), Color(0xFFFFC02E)))
    // The effect is keyed on the message text, so it restarts only when the text changes. After
    // the toast, clearError is called so that the model can drop the message it has shown.
    androidx.compose.runtime.LaunchedEffect(state.value.errorMessage) {
        state.value.errorMessage?.let { msg ->
            context.showToast(msg)
            model.clearError()
        }
    }
    // This runs whenever uploadSuccess changes, and it calls onSuccess only on the change to true.
    androidx.compose.runtime.LaunchedEffect(state.value.uploadSuccess) {
        if (state.value.uploadSuccess) {
            onSuccess()
        }
    }
    // Two layers are stacked in a Box. A 337dp gradient header is drawn first, and a white card is
    // drawn over it starting 205dp down. The card therefore overlaps the bottom 132dp of the
    // header (337 - 205).
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5)), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxWidth().height(337.dp).background(headerGradient), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Any certType outside the four listed values falls back to the idcard title.
            val titleResId = when (certType) {
                "idcard" -> R.string.cert_upload_idcard_title
                "passport" -> R.string.cert_upload_passport_title
                "hkmacaopass" -> R.string.cert_upload_hkmacaopass_title
                "residence" -> R.string.cert_upload_residence_title
                else -> R.string.cert_upload_idcard_title
            }
            CommonTopBar(title = StringResources.localizedString(context, titleResId, state.value.currentLanguage), onBack = onBack, backgroundColor = Color.Transparent, titleColor = Color.White, backIcon = R.mipmap.ic_back_white)
            // The weighted spacer pushes the artwork Box to the bottom of the 337dp header, below
            // the top bar.
            Spacer(modifier = Modifier.weight(1.0f))
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Image(painter = androidx.compose.ui.res.painterResource(R.mipmap.img_renzheng), contentDescription = null, modifier = Modifier.height(229.dp).width(191.dp).align(Alignment.BottomEnd), contentScale = ContentScale.Fit)
                // This 151dp image is drawn after the 229dp picture and aligned to the same bottom
                // edge. It therefore covers the lower part of that picture and stretches edge to
                // edge with FillBounds.
                Image(painter = androidx.compose.ui.res.painterResource(R.mipmap.zhezhao), contentDescription = null, modifier = Modifier.fillMaxWidth().height(151.dp).align(Alignment.BottomEnd), contentScale = ContentScale.FillBounds)
            }
        }
        // Clip comes before background, so the white fill gets the rounded top corners while the
        // bottom corners stay square.
        Box(modifier = Modifier.fillMaxSize().padding(start = 10.dp, top = 205.dp, end = 10.dp).clip(androidx.compose.foundation.shape.RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)).background(Color.White), contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(16.dp))
                CertificationPhotoUpload(certType = certType, portraitUri = state.value.idCardPortraitUri, emblemUri = state.value.idCardEmblemUri, onPortraitClick = { imagePickerLauncherFront.launch("image/*") }, onEmblemClick = { imagePickerLauncherBack.launch("image/*") }, currentLanguage = state.value.currentLanguage)
                Spacer(modifier = Modifier.height(20.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    val failHint = StringResources.localizedString(context, R.string.cert_upload_fail_hint, state.value.currentLanguage)
                    Text(text = failHint, color = Color(0xFF333333), fontSize = 12.sp)
                    Spacer(modifier = Modifier.width(4.dp))
                    val manualInput = StringResources.localizedString(context, R.string.cert_manual_input, state.value.currentLanguage)
                    Text(text = manualInput, color = Color(0xFFFFA940), fontSize = 12.sp, modifier = Modifier.clickable { onManualInput() })
                }
                // The weighted spacer pushes the confirm button to the bottom of the card,
                // whatever the height of the content above it.
                Spacer(modifier = Modifier.weight(1.0f))
                val finalConfirmText = StringResources.localizedString(context, R.string.cert_confirm, state.value.currentLanguage)
                // Clicks are disabled while isLoading is true, so a submit in progress cannot be
                // started again. onSuccess is passed to uploadPhotosAndSubmit as its completion
                // callback.
                Box(modifier = Modifier.fillMaxWidth().height(48.dp).clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp)).background(Color(0xFFFFA940)).clickable(enabled = !state.value.isLoading, onClick = { model.uploadPhotosAndSubmit { onSuccess() } }), contentAlignment = Alignment.Center) {
                    Text(text = finalConfirmText, color = Color.White, fontSize = 18.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // This is declared last in the outer Box, so it draws over the whole screen with a 50%
        // black backdrop while isLoading is true.
        if (state.value.isLoading) {
            LoadingView(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
    }
}

@Composable
private fun CertificationPhotoUpload(certType: String, portraitUri: Uri?, emblemUri: Uri?, onPortraitClick: () -> Unit, onEmblemClick: () -> Unit, currentLanguage: Int) {
    val context = LocalContext.current
    // Only "idcard" gets img_renxiang as the back example. Every other value, including passport,
    // hkmacaopass and residence, gets img_huzhaoback.
    val backExampleRes = when (certType) {
        "idcard" -> R.mipmap.img_renxiang
        else -> R.mipmap.img_huzhaoback
    }
    // The four known types get their own front label, and any other value gets the generic
    // portrait label. backLabel below follows the same pattern with the emblem label as its
    // fallback.
    val frontLabel = when (certType) {
        "idcard" -> StringResources.localizedString(context, R.string.cert_upload_idcard_front, currentLanguage)
        "hkmacaopass" -> StringResources.localizedString(context, R.string.cert_upload_hkmacaopass_front, currentLanguage)
        "passport" -> StringResources.localizedString(context, R.string.cert_upload_passport_front, currentLanguage)
        "residence" -> StringResources.localizedString(context, R.string.cert_upload_residence_front, currentLanguage)
        else -> StringResources.localizedString(context, R.string.cert_upload_portrait, currentLanguage)
    }
    val backLabel = when (certType) {
        "idcard" -> StringResources.localizedString(context, R.string.cert_upload_idcard_back, currentLanguage)
        "hkmacaopass" -> StringResources.localizedString(context, R.string.cert_upload_hkmacaopass_back, currentLanguage)
        "passport" -> StringResources.localizedString(context, R.string.cert_upload_passport_back, currentLanguage)
        "residence" -> StringResources.localizedString(context, R.string.cert_upload_residence_back, currentLanguage)
        else -> StringResources.localizedString(context, R.string.cert_upload_emblem, currentLanguage)
    }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // The front example image is img_renxiangback for every certType. Only the back slot's
        // example varies.
        PhotoUploadBox(uri = portraitUri, exampleRes = R.mipmap.img_renxiangback, label = frontLabel, onClick = onPortraitClick)
        PhotoUploadBox(uri = emblemUri, exampleRes = backExampleRes, label = backLabel, onClick = onEmblemClick)
    }
}

@Composable
private fun PhotoUploadBox(uri: Uri?, exampleRes: Int, label: String, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The whole 200dp tile is the tap target whether it shows a picked photo or the example,
        // so a second tap replaces the photo. The clip and the border use the same 10dp shape so
        // that their outlines match.
        Box(modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(10.dp)).border(1.dp, Color(0xFFE5E5E5), RoundedCornerShape(10.dp)).clickable { onClick() }, contentAlignment = Alignment.Center) {
            // A picked URI is loaded with Coil and cropped to fill the tile. While the slot is
            // empty, the example image and label are shown instead.
            if (uri != null) {
                AsyncImage(model = uri, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            } else {
                PhotoExampleItem(imageRes = exampleRes, label = label)
            }
        }
    }
}

@Composable
private fun PhotoExampleItem(imageRes: Int, label: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The example image fills the tile and is cropped, with its corners clipped at 4dp inside
        // the tile's 10dp outline.
        Image(painter = androidx.compose.ui.res.painterResource(imageRes), contentDescription = null, modifier = Modifier.fillMaxSize().clip(androidx.compose.foundation.shape.RoundedCornerShape(4.dp)), contentScale = ContentScale.Crop)
        // The camera icon and the label sit as one row centred horizontally, 10dp above the tile's
        // bottom edge, on top of the example image.
        Row(modifier = Modifier.wrapContentWidth().align(Alignment.BottomCenter).padding(bottom = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = androidx.compose.ui.res.painterResource(R.mipmap.icon_xiangji), contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.width(3.dp))
            Text(text = label, color = Color(0xFFC1C1C1), fontSize = 13.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
        }
    }
}
