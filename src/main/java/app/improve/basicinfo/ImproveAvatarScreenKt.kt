/*
 * Builds an avatar-and-photos screen in Compose. It reads ImproveAvatarViewModel's uiState and
 * sends each user action back to the view model instead of keeping its own state. Choosing an
 * avatar chains activity-result launchers: a storage permission request below Android 13, then the
 * content picker, then a uCrop square crop, and only the crop result reaches updateAvatarUri. Home
 * photos come from a multi-select picker and fill four fixed slots, deleted by slot index. Errors
 * appear as a toast and are then cleared in the model, and submitSuccess turning true triggers
 * onNavigateNext.
 */
@file:JvmName("ImproveAvatarScreenKt")

package app.improve.basicinfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.LoadingView
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import localization.StringResources

/**
 * Stateless apart from the activity-result launchers. Everything shown comes from the model's
 * uiState, so a change to what is displayed belongs in the view model rather than in local
 * remember blocks.
 */
@Composable
fun ImproveAvatarScreen(
    model: ImproveAvatarViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onNavigateNext: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new state value recomposes the whole screen.
    val state by model.uiState.collectAsStateWithLifecycle()
    // One context serves the toasts, localized strings, the cache directory for crop output and
    // building the uCrop intent.
    val context = LocalContext.current

    // The cropped image becomes the avatar. A cancelled crop, or a result without an output URI,
    // leaves the avatar unchanged.
    val cropLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // UCrop.getOutput reads the output URI that uCrop wrote into the returned intent.
                val resultUri = UCrop.getOutput(result.data!!)
                if (resultUri != null) model.updateAvatarUri(resultUri)
            }
        }
    )
    // The picked image goes to uCrop for a square crop of at most 1080 x 1080. A cancelled pick
    // (null URI) launches nothing.
    val avatarPickLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            if (uri != null) {
                // The timestamp in the file name makes each crop write a new file in the app cache
                // directory, so every crop yields a fresh URI instead of overwriting the file
                // behind the previous one.
                val destinationUri = Uri.fromFile(File(context.cacheDir, "cropped_avatar_${System.currentTimeMillis()}.jpg"))
                val primaryColor = android.graphics.Color.parseColor("#FF9A4D")
                // Quality 90 sets the JPEG compression of the saved crop. Turning free-style
                // cropping off keeps the crop box locked to the 1:1 ratio set below. The root
                // background colour is written straight into the option bundle under uCrop's key
                // instead of through a setter on Options.
                val options = UCrop.Options().apply {
                    setCompressionQuality(90)
                    setHideBottomControls(false)
                    setFreeStyleCropEnabled(false)
                    setShowCropFrame(true)
                    setShowCropGrid(true)
                    setToolbarColor(primaryColor)
                    setStatusBarColor(primaryColor)
                    setActiveWidgetColor(primaryColor)
                    setToolbarWidgetColor(android.graphics.Color.WHITE)
                    optionBundle.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", android.graphics.Color.parseColor("#F5F5F5"))
                    setToolbarTitle("")
                }
                // withMaxResultSize only scales down. For example, a 3000x3000 crop area is saved
                // as 1080x1080, while a 600x600 area stays 600x600.
                val cropIntent = UCrop.of(uri, destinationUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(1080, 1080)
                    .withOptions(options)
                    .getIntent(context)
                // Suppresses the activity transition when the crop screen opens.
                cropIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                cropLauncher.launch(cropIntent)
            }
        }
    )
    // Used only below Android 13. A denied permission launches nothing and shows no message, so
    // the tap simply has no effect.
    val avatarPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted -> if (granted) avatarPickLauncher.launch("image/*") }
    )
    // A cancelled multi-pick returns an empty list. That list is still passed to addHomePhotos
    // unfiltered, so the view model decides how an empty or oversized selection is handled.
    val photoPickLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents(),
        onResult = { uris -> model.addHomePhotos(uris) }
    )

    // The effect restarts whenever the message changes. clearError then resets it, so the effect
    // reruns with null and does nothing, and a later identical message still produces a new toast.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            model.clearError()
        }
    }
    // Keyed on the flag, so onNavigateNext runs when submitSuccess changes to true, not on every
    // recomposition while it stays true.
    LaunchedEffect(state.submitSuccess) { if (state.submitSuccess) onNavigateNext() }

    // The outer Box exists so the loading overlay further down can stack on top of the whole
    // column.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Three vertical parts: a fixed top bar, a content area weighted to take the leftover
        // height, and the submit button pinned under it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 1. Top Bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(56.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Strings are resolved through StringResources with the language value held in
                    // state, not through the system locale, so a language change in the model
                    // re-renders every label.
                    Text(
                        text = StringResources.getLocalizedString(context, R.string.improve_title_avatar, state.currentLanguage),
                        color = Color(4281545523L),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,

                        )

                    Spacer(modifier = Modifier.width(8.dp))

                    // The step counter is a literal and is not passed through StringResources.
                    Text(
                        text = "2/4",
                        color = Color(4288256409L),
                        fontSize = 14.sp,

                        )

                }

            }
            // 2. Content Area
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = 30.dp,
                        vertical = 0.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {

                Spacer(modifier = Modifier.height(32.dp))

                // VH Avatar
                Text(
                    text = StringResources.getLocalizedString(context, R.string.improve_avatar, state.currentLanguage),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(4281545523L),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,

                    )
                Spacer(modifier = Modifier.height(24.dp))
                // Any tap, even on an image already shown, goes through the permission request
                // before the picker, except on Android 13 and later where the picker opens directly.
                AvatarSelector(
                    avatarUri = state.avatarUri,
                    randomAvatarUrl = state.randomAvatarUrl,
                    selectedSystemAvatarUrl = state.selectedSystemAvatarUrl,
                    language = state.currentLanguage,
                    onClick = {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) avatarPickLauncher.launch("image/*")
                        else avatarPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                )
                // The text below acts as a link. Tapping it only sets the dialog flag in the
                // model, and the dialog itself is drawn at the end of this function while
                // showSystemAvatarDialog is true.
                Spacer(modifier = Modifier.height(12.dp))

                // VH System Avatar
                Text(
                    text = StringResources.getLocalizedString(context, R.string.improve_system_avatar, state.currentLanguage),
                    modifier = Modifier
                        .clickable(onClick = { model.showSystemAvatarDialog() }),
                    color = Color(4294941261L),
                    fontSize = 14.sp,

                    )

                Spacer(modifier = Modifier.height(28.dp))

                // VH Home Photos
                Text(
                    text = StringResources.getLocalizedString(context, R.string.improve_photos, state.currentLanguage),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(4281545523L),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,

                    )

                Spacer(modifier = Modifier.height(24.dp))

                // A slot's index equals the position in homePhotoUris, because the row fills slots
                // in list order. That index is what removeHomePhoto receives.
                HomePhotosSingleRow(
                    list = state.homePhotoUris,
                    onAddClick = { photoPickLauncher.launch("image/*") },
                    onDelete = { index -> model.removeHomePhoto(index) }
                )

                Spacer(modifier = Modifier.height(40.dp))

                // 撑满中间空间 (让底部按钮顶到底部)
                Spacer(modifier = Modifier.weight(1f))
            }

            // 3. Bottom Button
            Button(
                onClick = { model.validateAndSubmit() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(
                        horizontal = 15.dp,
                        vertical = 0.dp
                    ),

                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(4294941261L)
                )
            ) {
                // The button only calls validateAndSubmit. The screen learns the outcome through
                // state: isLoading for the overlay, errorMessage for the toast and submitSuccess
                // for navigation.
                Text(
                    text = StringResources.getLocalizedString(context, R.string.login_next, state.currentLanguage),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(40.dp))
        }

        // Loading
        if (state.isLoading) {
            // Declared after the Column inside the same Box, so it draws over the full screen with
            // a half-transparent black backdrop.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha=0.5f))
            )
        }
    }

    // Dialogs
    if (state.showSystemAvatarDialog) {
        // Placed outside the Box, because Dialog opens its own window. Selecting a URL only
        // forwards it to selectSystemAvatar, so whether the dialog closes afterwards depends on
        // the model clearing the flag.
        SystemAvatarDialog(
            state.systemAvatarList,
            state.isLoadingAvatars,
            onSelect = { url -> model.selectSystemAvatar(url) },
            onDismiss = { model.hideSystemAvatarDialog() }
        )
    }

}

/**
 * Helper Composables
 */

@Composable
internal fun PhotoItem(
    uri: Uri?,
    index: Int,
    onClick: () -> Unit,
    onDelete: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // 外层 Box 使用调用方传入的 modifier
    Box(
        modifier = modifier, // 这里的 Modifier 已经包含了 aspectRatio
        contentAlignment = Alignment.TopStart
    ) {
        // --- 1. 图片容器 ---
        Box(
            modifier = Modifier
                .fillMaxSize() // 填满正方形
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFFF5F5F5))
                .then(if (uri == null) Modifier.clickable(onClick = onClick) else Modifier),
            contentAlignment = Alignment.TopStart
        ) {
            // A filled slot shows the image cropped to fill the square. The clickable above is
            // attached only when uri is null, so a filled slot reacts to taps only through its
            // delete icon.
            if (uri != null) {
                AsyncImage(
                    model = uri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(id = R.mipmap.icon_jia),
                    contentDescription = "Add",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                )
            }
        }

        // --- 2. 删除按钮 ---
        if (uri != null) {
            // The icon is offset 5dp past the bottom-right corner. It still shows because only the
            // inner image Box is clipped, and because clickable comes after offset, the touch area
            // moves with it.
            Image(
                painter = painterResource(id = R.mipmap.btn_shanchu),
                contentDescription = "Delete",
                modifier = Modifier
                    .align(Alignment.BottomEnd) // 定位到右下角
                    .size(24.dp) // 按钮尺寸
                    .offset(x = 5.dp, y = 5.dp) // 微调位置，让它稍微突出来一点
                    .clickable(onClick = { onDelete(index) })
            )
        }
    }
}
/**
 * The outer Box closes the dialog on a tap anywhere on the scrim. The inner Column's no-op
 * clickable without indication absorbs taps so touches on the card do not reach the scrim.
 */
@Composable
internal fun SystemAvatarDialog(systemAvatarList: List<String>, loading: Boolean, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    // Turning off usePlatformDefaultWidth lets the dialog window span the screen width, which the
    // full-screen scrim Box below relies on.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // ✅ 1. 外层 Box 作为遮罩 (Layer 1)
        Box(
            modifier = Modifier
                .fillMaxSize() // 占满全屏
                .background(Color.Black.copy(alpha = 0.6f)) // 黑色半透明背景
                .clickable(onClick = onDismiss), // ✅ 点击背景触发关闭
            contentAlignment = Alignment.Center
        ) {
            // ✅ 2. 内层容器 (Layer 2) - 包含弹窗、余白、关闭按钮
            Column(
                modifier = Modifier
                    .fillMaxWidth() // 占据父级宽度
                    .padding(horizontal = 24.dp) // ✅ 左右余白
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ), // ✅ 拦截点击，防止误操作
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {

                // 弹窗白色卡片
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White)
                        .padding(16.dp), // 卡片内部的间距
                    contentAlignment = Alignment.TopStart
                ) {
                    // While loading, the card holds only a 40dp spinner inside its 16dp padding,
                    // so it is much shorter than the grid that follows.
                    if (loading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.Center),
                            color = Color(0xFFFF9A4D)
                        )
                    } else {
                        // An empty list when not loading also shows a spinner, in a 200dp-tall
                        // box, so there is no separate empty-state text.
                        if (systemAvatarList.isEmpty()) {
                            // 空状态或Loading占位
                            Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(color = Color(0xFFFF9A4D))
                            }
                        } else {
                            // 3列头像列表
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(3),
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // Items carry no explicit key, so they are tracked by position.
                                // aspectRatio(1f) makes each tile as tall as its grid column is
                                // wide, and a tap passes that tile's URL to onSelect.
                                items(systemAvatarList) { url ->
                                    AsyncImage(
                                        model = url,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .aspectRatio(1f)
                                            .clip(RoundedCornerShape(12.dp))
                                            .background(Color(0xFFF5F5F7))
                                            .clickable { onSelect(url) },
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    }
                }

                // The close button sits below the card but still inside the tap-absorbing Column,
                // so it needs its own onDismiss call.
                Spacer(modifier = Modifier.height(24.dp)) // 卡片和关闭按钮的距离

                // ✅ 3. 关闭按钮 (位于白色卡片下方)
                Image(
                    painter = painterResource(id = R.mipmap.btn_close),
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(48.dp)
                        .clickable(onClick = onDismiss) // 点击关闭
                )
            }
        }
    }
}

/**
 * A corner radius of 22dp is half the 44dp height, which rounds both ends fully into a pill shape.
 */
@Composable
internal fun CertificationButton(language: Int, onClick: () -> Unit) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .width(180.dp)
            .height(44.dp)
            .clip(RoundedCornerShape(22.dp))
            .background(Color(0xFFFF9A4D))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = StringResources.getLocalizedString(context, R.string.improve_go_verify, language),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Always draws exactly four slots, whatever the list length.
 */
@Composable
private fun HomePhotosSingleRow(list: List<Uri>, onAddClick: () -> Unit, onDelete: (Int) -> Unit) {
    // The fixed 80dp height gives the weighted square slots a bounded height to resolve against.
    // The four slots share the width left after three 12dp gaps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp), // ✅ 赋予 Row 确定的高度
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top // 顶部对齐
    ) {
        // With two URIs, slots 0 and 1 show images with delete icons, and slots 2 and 3 get null
        // from getOrNull and show the add tile. With six URIs, only the first four are shown.
        for (i in 0 until 4) {
            val uri = list.getOrNull(i)
            // weight splits the width evenly, and aspectRatio then derives each slot's height from
            // that width.
            PhotoItem(
                uri = uri,
                index = i,
                onClick = onAddClick,
                onDelete = onDelete,
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            )
        }
    }
}

/**
 * Shows the first avatar source present, in this order: the cropped local URI, the chosen system
 * avatar URL, the random avatar URL, then an upload placeholder. For example, a crop made after
 * picking a system avatar hides the system avatar here. isNullOrEmpty treats an empty URL string
 * as absent.
 */
@Composable
internal fun AvatarSelector(avatarUri: Uri?, randomAvatarUrl: String?, selectedSystemAvatarUrl: String?, language: Int, onClick: () -> Unit) {
    val context = LocalContext.current
    // The whole 180dp box is clickable in every branch, so tapping an avatar already shown also
    // starts a new pick.
    Box(
        modifier = Modifier
            .size(180.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFFF5F5F5))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        when {
            avatarUri != null -> {
                AsyncImage(
                    model = avatarUri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // 2. 有系统头像 -> 显示系统头像
            !selectedSystemAvatarUrl.isNullOrEmpty() -> {
                AsyncImage(
                    model = selectedSystemAvatarUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // 3. 有随机头像 -> 显示随机头像
            !randomAvatarUrl.isNullOrEmpty() -> {
                AsyncImage(
                    model = randomAvatarUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // 4. 都没有 -> 显示"上传头像"占位
            else -> {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.img_zhapian),
                        contentDescription = null,
                        modifier = Modifier.size(50.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = StringResources.getLocalizedString(context, R.string.improve_upload_avatar, language),
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
