/*
 * Implements one callback class that Compose screens build with a kind code, a captured argument
 * and a captured object, then call with one parameter. The kind picks the branch in invoke, and
 * each branch casts all three values to the types it expects, so a caller must pair each kind with
 * matching arguments or the cast throws ClassCastException. The branches filter ID-number input
 * into the certification view model, forward a picked Uri list, register a lifecycle observer,
 * handle annotated-text clicks, emit comment list and photo grid items, and launch the crop
 * screen. Every branch returns Unit except the lifecycle one, which returns its
 * DisposableEffectResult.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel
import editprofile.ui.ImageGridItem
import com.ixvera.globalchat.feature.weldelia.ui.CommentItem
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel
import com.yalantis.ucrop.UCropActivity
import java.io.File
import app.screens.LifecycleStateObserver

/**
 * Implements (Any?) -> Any? so one instance can be passed wherever a one-parameter lambda is
 * expected; kind, arg and obj are fixed at construction.
 */
class CertificationCallback(
    private val kind: Int,
    private val arg: Any?,
    private val obj: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 5 have their own branches; any other value, negatives included, falls into
        // the crop branch.
        when (kind) {
            // ===== 证件号码过滤：根据类型过滤 =====
            0 -> {
                val raw = p1 as String
                val idType = arg as String
                // For idcard, digits and X/x survive, the result is cut to 18 characters and
                // upper-cased, so "1101 05x" becomes "110105X"; an unknown type falls back to
                // sanitizeInput with no length cap.
                val filtered = when (idType) {
                    "idcard" -> raw.filter { it.isDigit() || it == 'X' || it == 'x' }
                        .take(18).uppercase()
                    "residence" -> {
                        // hasLetter lives only for this filter call, so only the first letter
                        // anywhere in the input is kept: "A12B34" becomes "A1234", then take(10)
                        // caps the length.
                        var hasLetter = false
                        raw.filter { c ->
                            when {
                                c.isDigit() -> true
                                c.isLetter() && !hasLetter -> { hasLetter = true; true }
                                else -> false
                            }
                        }.take(10)
                    }
                    "hkmacaopass" -> {
                        // Same single-letter rule as residence, but capped at 9 characters.
                        var hasLetter = false
                        raw.filter { c ->
                            when {
                                c.isDigit() -> true
                                c.isLetter() && !hasLetter -> { hasLetter = true; true }
                                else -> false
                            }
                        }.take(9)
                    }
                    "passport" -> {
                        // Here letters are always kept and digits only after a letter has been
                        // seen, so "12E345" yields "E345"; the cap is 12.
                        var hasLetter = false
                        raw.filter { c ->
                            when {
                                c.isLetter() -> { hasLetter = true; true }
                                c.isDigit() && hasLetter -> true
                                else -> false
                            }
                        }.take(12)
                    }
                    else -> sanitizeInput(raw)
                }
                // Only the filtered value reaches the view model; the raw text is dropped here.
                val vm = obj as CertificationViewModel
                vm.updateIdNumber(filtered)
                return Unit
            }
            // ===== 以列表和索引调用回调 =====
            1 -> {
                // The Int parameter becomes the setter's second argument, and the list bound at
                // construction is its first.
                val chunks = p1 as Int
                @Suppress("UNCHECKED_CAST")
                val setter = arg as (List<Uri>, Int) -> Unit
                @Suppress("UNCHECKED_CAST")
                val chosen = obj as List<Uri>
                setter(chosen, chunks)
                return Unit
            }
            // ===== 注册生命周期观察者，释放时移除 =====
            2 -> {
                val scope = p1 as DisposableEffectScope
                @Suppress("UNCHECKED_CAST")
                val satisfied = obj as MutableState<Boolean>
                val lifecycleOwner = arg as androidx.lifecycle.LifecycleOwner
                // A new observer is made each time the effect runs and is removed in onDispose
                // using that same instance, so leaving composition or changing effect keys does
                // not leave it attached.
                val observer = LifecycleStateObserver(satisfied)
                lifecycleOwner.lifecycle.addObserver(observer)
                return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            // ===== 点击标注触发对应回调 =====
            3 -> {
                val offset = p1 as Int
                val annotated = arg as androidx.compose.ui.text.AnnotatedString
                @Suppress("UNCHECKED_CAST")
                val onClick = obj as (String) -> Unit
                // Annotations are looked up only at the tapped offset; a tap inside both a
                // membership and a memberSub range fires onClick twice, with the membership item
                // first.
                val tagAnn = annotated.getStringAnnotations("membership", offset, offset).firstOrNull()
                if (tagAnn != null) onClick(tagAnn.item)
                val subAnn = annotated.getStringAnnotations("memberSub", offset, offset).firstOrNull()
                if (subAnn != null) onClick(subAnn.item)
                return Unit
            }
            // ===== 列表项渲染：包含评论项、分隔线和加载更多指示器 =====
            4 -> {
                val listScope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val uiStateFlow = arg as androidx.compose.runtime.State<CommentListUiState>
                // The comment list is read once when this branch runs, while each item reads
                // uiStateFlow.value again when it composes.
                val comments = uiStateFlow.value.comments
                // Items are keyed by comment id, which Compose requires to be unique, so item
                // state follows a comment when the list shifts.
                listScope.items(
                    count = comments.size,
                    key = { index -> comments[index].id },
                    itemContent = { index ->
                        val comment = comments[index]
                        CommentItem(
                            comment = comment,
                            viewModel = obj as CommentListViewModel,
                            uiState = uiStateFlow.value
                        )
                        if (index < comments.size - 1) {
                            // Dividers go only between comments: with three comments, indices 0
                            // and 1 get one and index 2 does not.
                            Divider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                thickness = 0.5.dp
                            )
                        }
                    }
                )
                // The spinner is a separate trailing item, added only while isLoadingMore is true.
                if (uiStateFlow.value.isLoadingMore) {
                    listScope.item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                strokeWidth = 2.dp
                            )
                        }
                    }
                }
                return Unit
            }
            // ===== 照片网格，最多显示9项 =====
            5 -> {
                val gridScope = p1 as LazyGridScope
                // Only the first nine Uris are shown; a list of twelve renders nine cells and the
                // other three stay in the caller's list.
                @Suppress("UNCHECKED_CAST")
                val images = (arg as List<Uri>).take(9)
                @Suppress("UNCHECKED_CAST")
                val onRemove = obj as (Uri) -> Unit
                // No key is given, so grid cells are identified by position.
                gridScope.items(
                    count = images.size,
                    itemContent = { ImageGridItem(image = images[it], onDelete = onRemove) }
                )
                return Unit
            }
            // ===== 调用裁剪器处理选中的图片 =====
            else -> {
                // A null Uri launches nothing and the branch just returns Unit.
                val sourceUri = p1 as Uri?
                if (sourceUri != null) {
                    val applicationContext = arg as Context
                    // The timestamp in the file name means crops started at different milliseconds
                    // write different cache files instead of overwriting one.
                    val destinationUri = Uri.fromFile(
                        File(applicationContext.cacheDir, "cropped_avatar_${System.currentTimeMillis()}.jpg")
                    )
                    // One primary color is parsed once and reused for the toolbar, the status bar
                    // and the active controls.
                    val primaryColor = android.graphics.Color.parseColor("#FF9A4D")
                    // UCrop option extras: quality 90, crop frame and grid shown, and free-style
                    // crop off so the aspect ratio set below stays fixed.
                    val uCropOptionsBundle = android.os.Bundle().apply {
                        putInt("com.yalantis.ucrop.CompressionQuality", 90)
                        putBoolean("com.yalantis.ucrop.HideBottomControls", false)
                        putBoolean("com.yalantis.ucrop.FreeStyleCrop", false)
                        putBoolean("com.yalantis.ucrop.ShowCropFrame", true)
                        putBoolean("com.yalantis.ucrop.ShowCropGrid", true)
                        putInt("com.yalantis.ucrop.ToolbarColor", primaryColor)
                        putInt("com.yalantis.ucrop.StatusBarColor", primaryColor)
                        putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", primaryColor)
                        putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", android.graphics.Color.WHITE)
                        putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", android.graphics.Color.parseColor("#F5F5F5"))
                        putString("com.yalantis.ucrop.UcropToolbarTitleText", "")
                    }
                    val uCrop = ga.r_2.b(sourceUri, destinationUri)
                    val options = uCrop.b as Bundle
                    // A 1:1 ratio with a 1080 cap means a 3000x2000 source is cropped square and
                    // saved at no more than 1080x1080.
                    options.putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
                    options.putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
                    options.putInt("com.yalantis.ucrop.MaxSizeX", 1080)
                    options.putInt("com.yalantis.ucrop.MaxSizeY", 1080)
                    // putAll runs after the ratio and size keys, so a same-named key in the
                    // options bundle would replace them; the two key sets do not overlap here.
                    options.putAll(uCropOptionsBundle)
                    val cropIntent = uCrop.a as Intent
                    // The intent targets UCropActivity explicitly, carries the merged bundle as
                    // extras, and suppresses the opening animation.
                    cropIntent.setClass(applicationContext, UCropActivity::class.java)
                    cropIntent.putExtras(options)
                    cropIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    val launcher = obj as androidx.activity.result.ActivityResultLauncher
                    launcher.a(cropIntent)
                }
                return Unit
            }
        }
    }
}
