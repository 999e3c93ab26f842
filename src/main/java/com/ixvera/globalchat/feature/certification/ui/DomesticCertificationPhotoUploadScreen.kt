/*
 * Shows a photo upload screen for one certificate type, given as a string: a gradient header with
 * a title, then a white card with two tappable image slots, a manual-entry link and a confirm
 * button. Each slot opens a GetContent picker, and the chosen Uri goes to
 * DomesticCertificationViewModel. The view model's uiState then decides whether each slot shows
 * that picture or a placeholder, and drives the loading overlay, error toasts and the move on
 * after a successful upload. The certType string selects the title, labels and the second
 * placeholder. Values it does not list fall back to the idcard title and the generic labels.
 */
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
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import localization.getString
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel

/**
 * All three callbacks default to no-ops, so a caller that passes none gets a screen whose back,
 * manual-entry and success actions do nothing.
 */
@Composable
fun DomesticCertificationPhotoUploadScreen(
    certType: String,
    viewModel: DomesticCertificationViewModel = hiltViewModel(),
    onBackClick: () -> Unit = {},
    onManualInputClick: () -> Unit = {},
    onUploadSuccess: () -> Unit = {}
) {
    // The context is used both for toasts and for every localized string, each of which is looked
    // up with uiState.currentLanguage.
    val context = LocalContext.current
    // collectAsState makes this screen recompose whenever the view model emits a new state, and
    // every uiState field below is read from that snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // 根据证件类型设置ViewModel
    LaunchedEffect(certType) {
        // 切换到新的证件类型时，先清空缓存，确保每次都是新的
        viewModel.clearCachedCertification()
        // This effect is keyed on certType, so it runs on first composition and again only when
        // the type changes, not on every recomposition. The cache is cleared before the new type
        // is set, so the type is applied to an empty state.
        viewModel.updateCertificationType(certType)
    }

    // 图片选择器
    val portraitPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            // The picker returns null when the user backs out without choosing, and the let skips
            // that case, so an image already chosen is kept.
            viewModel.updateIdCardPortrait(it)
        }
    }

    // This launcher works the same way as the first one but feeds the second slot.
    val emblemPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            viewModel.updateIdCardEmblem(it)
        }
    }

    val handheldPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            viewModel.updateHandheldPhoto(it)
        }
    }

    // 横向渐变背景：从 #F58B2D 到 #FFC02E
    val gradientBackground = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFF58B2D),
            Color(0xFFFFC02E)
        )
    )

    // 显示错误信息
    LaunchedEffect(uiState.errorMessage) {
        // The effect reruns whenever errorMessage changes. clearError is called after the toast,
        // and when that change reruns the effect with null, the let shows nothing. Because the
        // value passes through null, the same message arriving again still shows a new toast.
        uiState.errorMessage?.let {
            context.showToast(it)
            viewModel.clearError()
        }
    }

    // 监听上传成功，自动跳转
    LaunchedEffect(uiState.uploadSuccess) {
        // This effect is keyed on uploadSuccess, so onUploadSuccess runs when the flag becomes
        // true. It does not run again on recompositions while the flag stays true.
        if (uiState.uploadSuccess) {
            onUploadSuccess()
        }
    }

    // Children of this Box are drawn in order. First comes the 337dp-tall header. Next comes the
    // white card starting 205dp from the top, which overlaps the lower part of the header. The
    // loading overlay comes last, so it lies above both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // 上半部分：渐变区域（高度337）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(gradientBackground)
        ) {
            // 顶部返回按钮
            val title = when (certType) {
                "idcard" -> R.string.cert_upload_idcard_title
                "hkmacaopass" -> R.string.cert_upload_hkmacaopass_title
                "passport" -> R.string.cert_upload_passport_title
                "residence" -> R.string.cert_upload_residence_title
                else -> R.string.cert_upload_idcard_title
            }
            // The title comes from the when above. For example, "passport" gives the passport
            // title, while an unlisted value such as "abc" gives the idcard title.
            CommonTopBar(
                title = getString(context, title, uiState.currentLanguage),
                backIcon = R.mipmap.ic_back_white,
                titleColor = Color.White,
                backgroundColor = Color.Transparent,
                onBack = onBackClick
            )

            // 剩余空间
            Spacer(modifier = Modifier.weight(1f))

            // 右下角图片容器（191*229，顶部宽度与容器一致）
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // This image is pinned to the bottom-right corner at a fixed 191 by 229 dp. The
                // weighted Spacer above pushes its row to the bottom of the header.
                Image(
                    painter = painterResource(R.mipmap.img_renzheng),
                    contentDescription = null,
                    modifier = Modifier
                        .width(191.dp)
                        .height(229.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit
                )
                // This image is drawn after the first one, so it covers the lower 151dp of it
                // across the full width. FillBounds stretches it to that box without keeping its
                // aspect ratio.
                Image(
                    painter = painterResource(R.mipmap.zhezhao),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        // 遮罩层容器（距离左侧10dp、顶部205dp，内容随内容不固定高度）
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, top = 205.dp, end = 10.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(Color.White)
        ) {
            // 控件容器（外边距24dp）
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This spacer, together with the card's 24dp padding, sets where the first upload
                // slot begins below the card's rounded top.
                Spacer(modifier = Modifier.height(16.dp))
                // 证件照上传区域
                CertificationPhotoUpload(
                    certType = certType,
                    portraitUri = uiState.idCardPortraitUri,
                    emblemUri = uiState.idCardEmblemUri,
                    onPortraitClick = {
                        portraitPickerLauncher.launch("image/*")
                    },
                    onEmblemClick = {
                        emblemPickerLauncher.launch("image/*")
                    },
                    currentLanguage = uiState.currentLanguage
                )

                Spacer(modifier = Modifier.height(20.dp))

                // 提示文字
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The hint and the manual-entry link sit in one Row, so the link text follows
                    // the hint at a 4dp gap.
                    Text(
                        text = getString(context, R.string.cert_upload_fail_hint, uiState.currentLanguage),
                        fontSize = 12.sp,
                        color = Color(0xFF333333)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = getString(context, R.string.cert_manual_input, uiState.currentLanguage),
                        fontSize = 12.sp,
                        color = Color(0xFFFFA940),
                        modifier = Modifier.clickable {
                            // Manual entry only calls the caller's callback. It does not touch the
                            // view model, so any photos already picked stay in uiState.
                            onManualInputClick()
                        }
                    )
                }

                // 剩余空间推到底部
                Spacer(modifier = Modifier.weight(1f))

                // 确定按钮
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFFFA940))
                        .clickable(enabled = !uiState.isLoading) {
                            // The clickable is disabled while isLoading is true, so repeated taps
                            // during an upload do not start another submit. onUploadSuccess is
                            // handed to the view model here, in addition to the uploadSuccess
                            // effect above.
                            viewModel.uploadPhotosAndSubmit(onUploadSuccess)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = getString(context, R.string.cert_confirm, uiState.currentLanguage),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color.White
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        // 显示loading
        if (uiState.isLoading) {
            // Because this is the last child of the outer Box, the half-transparent overlay covers
            // the whole screen, and every control under it is hidden while loading.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}

/**
 * 证件照上传区域
 */
@Composable
private fun CertificationPhotoUpload(
    certType: String,
    portraitUri: Uri?,
    emblemUri: Uri?,
    onPortraitClick: () -> Unit,
    onEmblemClick: () -> Unit,
    currentLanguage: Int
) {
    // The context is needed here to resolve the localized labels chosen below.
    val context = LocalContext.current

    // spacedBy puts a fixed 24dp gap between the two upload boxes, with no extra space before the
    // first or after the last.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // 根据证件类型选择不同的占位图
        val emblemPlaceholderImageRes = when (certType) {
            "idcard" -> R.mipmap.img_renxiang
            "hkmacaopass" -> R.mipmap.img_huzhaoback
            "passport" -> R.mipmap.img_huzhaoback
            "residence" -> R.mipmap.img_huzhaoback
            else -> R.mipmap.img_huzhaoback
        }

        // 根据证件类型选择不同的标签文本
        val portraitLabel = when (certType) {
            "idcard" -> getString(context, R.string.cert_upload_idcard_front, currentLanguage)
            "hkmacaopass" -> getString(context, R.string.cert_upload_hkmacaopass_front, currentLanguage)
            "passport" -> getString(context, R.string.cert_upload_passport_front, currentLanguage)
            "residence" -> getString(context, R.string.cert_upload_residence_front, currentLanguage)
            else -> getString(context, R.string.cert_upload_portrait, currentLanguage)
        }

        // Like the front label, an unlisted certType falls back to the generic emblem label rather
        // than a type-specific one. The emblem placeholder above is img_renxiang only for "idcard"
        // and img_huzhaoback for every other value.
        val emblemLabel = when (certType) {
            "idcard" -> getString(context, R.string.cert_upload_idcard_back, currentLanguage)
            "hkmacaopass" -> getString(context, R.string.cert_upload_hkmacaopass_back, currentLanguage)
            "passport" -> getString(context, R.string.cert_upload_passport_back, currentLanguage)
            "residence" -> getString(context, R.string.cert_upload_residence_back, currentLanguage)
            else -> getString(context, R.string.cert_upload_emblem, currentLanguage)
        }

        // 人像面
        PhotoUploadBox(
            uri = portraitUri,
            placeholderImageRes = R.mipmap.img_renxiangback, // 人像面占位图保持不变
            label = portraitLabel,
            onClick = onPortraitClick
        )

        // 国徽面或其他面
        PhotoUploadBox(
            uri = emblemUri,
            placeholderImageRes = emblemPlaceholderImageRes,
            label = emblemLabel,
            onClick = onEmblemClick
        )
    }
}

/**
 * 示例照片项组件
 * 样式：图片占满，底部居中显示相机图标和文字（13sp，颜色#C1C1C1）
 */
@Composable
private fun PhotoExampleItem(
    placeholderImageRes: Int,
    label: String
) {
    // This item fills the 200dp slot that contains it. The placeholder is cropped to fill the
    // slot, and the camera row is overlaid at the bottom center, 10dp above the edge.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // 占位图（图片占满）
        Image(
            painter = painterResource(id = placeholderImageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )

        // 底部相机图标和文字（13sp，颜色#C1C1C1）
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon's fixed 16dp size and the 3dp spacer keep the icon and the label together
            // as one centered unit.
            Image(
                painter = painterResource(id = R.mipmap.icon_xiangji), // 相机图标
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = label,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                color = Color(0xFFC1C1C1)
            )
        }
    }
}

/**
 * 照片上传框组件
 */
@Composable
private fun PhotoUploadBox(
    uri: Uri?,
    placeholderImageRes: Int,
    label: String,
    onClick: () -> Unit
) {
    // The Column holds only the clickable image area, so the whole 200dp box, including its
    // placeholder, is the tap target.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // 图片区域（圆角10dp，占满宽度，高度200dp，边框 #E5E5E5）
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, Color(0xFFE5E5E5), RoundedCornerShape(10.dp))
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // Once the picker has set a Uri, the box shows it through Coil's AsyncImage, cropped
            // to fill the box. The label text appears only in the empty placeholder state.
            if (uri != null) {
                // 显示已选择的图片
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // 显示占位图
                PhotoExampleItem(
                    placeholderImageRes = placeholderImageRes,
                    label = label
                )
            }
        }
    }
}
