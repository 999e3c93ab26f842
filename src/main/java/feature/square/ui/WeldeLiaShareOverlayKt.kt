/*
 * Shows a bottom share sheet for a post, with two WeChat targets (friend chat and Moments) and a
 * cancel row, over a dimmed full-screen backdrop. The overlay gets the share helper through a Hilt
 * entry point, builds the page link, title and description from the post, and loads a cover image
 * into a state holder in the background. Each option's click passes these values to
 * shareWebpageToWeChat. That function reads the cover state at that moment, packs a webpage
 * message with a JPEG thumbnail and sends it through the helper's API. A missing helper, a missing
 * app, an exception or a rejected send all end in a failure toast.
 */
@file:JvmName("WeldeLiaShareOverlayKt")

package feature.square.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.showToast
import localization.StringResources
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.core.share.WeChatShareHelper
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.square.ui.WeldeLiaShareEntryPoint
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import dagger.hilt.android.EntryPointAccessors
import java.io.ByteArrayOutputStream

/**
 * One tappable share target: a 48dp icon over a single-line centered label, in an 80dp-wide column
 * so both options take the same width in the row.
 */
@Composable
internal fun WeldeLiaShareOption(
    iconRes: Int,
    label: String,
    onClick: () -> Unit
) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .width(80.dp)
            .wrapContentHeight()
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = label,
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = label,
            color = Color(4281545523L),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

/**
 * Full-screen share overlay for one post; onDismiss is called from both the backdrop and the
 * cancel row.
 */
@Composable
fun WeldeLiaShareOverlay(
    post: WeldeLia,
    language: Int,
    onDismiss: () -> Unit
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // Unkeyed remember, so the helper is looked up once while this overlay stays in composition.
    // The lookup goes through the application context, because Hilt entry points are read from the
    // application component.
    val weChatShareHelper = remember {
        try {
            val appContext = context.applicationContext
            EntryPointAccessors.fromApplication(
                appContext,
                WeldeLiaShareEntryPoint::class.java
            ).weChatShareHelper()
        } catch (e: Exception) {
            // A failed lookup is only logged and yields null; the overlay still renders, and each
            // share tap then shows the failure toast.
            Logger.e(
                "WeldeLiaShareOverlay",
                "获取WeChatShareHelper失败: ${e.message}",
                e
            )
            null
        }
    }
    // A null nickname becomes empty text in both the title and the description.
    val title = post.nickName ?: ""
    val description = "来自 ${post.nickName ?: ""} 的动态分享"
    val webpageUrl = "https://share.app.example/p/" + post.postId
    // The first post image is preferred; the video cover is used only when imageUrls is empty. If
    // both are absent, coverUrl is null.
    val coverUrl = post.imageUrls.firstOrNull() ?: post.videoCover
    // Starts as null and is filled asynchronously. A share tapped before the load finishes sends
    // the launcher-icon thumbnail instead.
    val coverBitmap = remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on coverUrl, so a different cover cancels the running load and starts a new one.
    LaunchedEffect(coverUrl) {
        // With no cover URL nothing is loaded, and coverBitmap stays null.
        val url = coverUrl ?: return@LaunchedEffect
        try {
            val imageLoader = ImageLoader(context)
            // allowHardware(false) asks Coil for a non-hardware bitmap so its pixels can be scaled
            // and compressed later.
            val request = ImageRequest.Builder(context)
                .data(url)
                .allowHardware(false)
                .build()
            val result = imageLoader.execute(request)
            // Only a successful result carrying a BitmapDrawable fills the state. Errors and other
            // drawable types leave it null without logging.
            val drawable = (result as? SuccessResult)?.drawable
            coverBitmap.value = (drawable as? BitmapDrawable)?.bitmap
        } catch (e: Exception) {
            Logger.e(
                "WeldeLiaShareOverlay",
                "加载缩略图失败: ${e.message}",
                e
            )
        }
    }

    // Labels are resolved through StringResources with the caller's language code, not only the
    // device locale.
    val shareWeChatFriendTitle = StringResources.getString(
        context,
        R.string.mine_invite_share_wechat,
        language
    )
    // The friend and Moments handlers differ only in the final isTimeline flag.
    val onShareWeChatFriend: () -> Unit = {
        shareWebpageToWeChat(
            weChatShareHelper,
            context,
            language,
            webpageUrl,
            title,
            description,
            coverBitmap,
            false
        )
    }
    val shareWeChatMomentsTitle = StringResources.getString(
        context,
        R.string.mine_invite_share_moments,
        language
    )
    val onShareWeChatMoments: () -> Unit = {
        shareWebpageToWeChat(
            weChatShareHelper,
            context,
            language,
            webpageUrl,
            title,
            description,
            coverBitmap,
            true
        )
    }

    // Semi-transparent backdrop; a tap anywhere outside the sheet dismisses the overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.TopStart
    ) {
        // The sheet is pinned to the bottom by align, which overrides the box's TopStart
        // alignment. Its no-indication empty click handler consumes taps inside the sheet, so they
        // do not reach the backdrop's dismiss handler.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(Color.White)
                .navigationBarsPadding()
                .align(Alignment.BottomCenter)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceEvenly spreads the two fixed-width options across the padded row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 20.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                WeldeLiaShareOption(
                    iconRes = R.mipmap.icon_wx,
                    label = shareWeChatFriendTitle,
                    onClick = onShareWeChatFriend
                )
                WeldeLiaShareOption(
                    iconRes = R.mipmap.icon_wx_circle,
                    label = shareWeChatMomentsTitle,
                    onClick = onShareWeChatMoments
                )
            }
            // One-pixel-high divider between the options and the cancel row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(4294309365L))
            )
            // 48dp cancel row; it dismisses the overlay the same way the backdrop does.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = StringResources.getString(
                        context,
                        R.string.common_cancel,
                        language
                    ),
                    color = Color(4284900966L),
                    fontSize = 16.sp
                )
            }
        }
    }
}

// 分享网页到微信（好友/朋友圈）。
fun shareWebpageToWeChat(
    helper: WeChatShareHelper?,
    context: Context,
    language: Int,
    webpageUrl: String,
    title: String,
    description: String,
    coverBitmap: MutableState<Bitmap?>,
    isTimeline: Boolean
) {
    val instance = helper
    // Without a helper there is no API to call, so the toast is shown and the function returns
    // before the try block.
    if (instance == null) {
        context.showToast(StringResources.getString(context, R.string.mine_invite_wechat_share_failed, language))
        return
    }
    // The cover is read once, at tap time; a load that finishes later does not affect this share.
    val bitmapValue = coverBitmap.value
    val wxapi = instance.wxApi
    val sentOk = try {
        // A missing WeChat app counts as a failure and is logged, but no request is built.
        if (!wxapi.isWXAppInstalled) {
            Logger.e("WeChatShareHelper", "微信未安装")
            false
        } else {
            val webpageObject = WXWebpageObject()
            webpageObject.webpageUrl = webpageUrl
            val msg = WXMediaMessage(webpageObject)
            msg.title = title
            msg.description = description
            // Falls back to the launcher foreground resource. If decoding it yields null as well,
            // the message is sent with no thumbnail.
            val thumbBitmap = if (bitmapValue != null) {
                bitmapValue
            } else {
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_foreground)
            }
            if (thumbBitmap != null) {
                // The bitmap is scaled by the helper's scaleThumbnail before compression, and the
                // JPEG bytes at quality 85 become thumbData.
                val scaledBitmap = WeChatShareHelper.scaleThumbnail(thumbBitmap)
                val stream = ByteArrayOutputStream()
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
                msg.thumbData = stream.toByteArray()
            }
            val req = SendMessageToWX.Req()
            // The transaction tag is "webpage_" plus the current time in milliseconds, so separate
            // taps normally get distinct tags.
            req.transaction = "webpage_" + System.currentTimeMillis()
            req.message = msg
            // isTimeline true selects the Moments scene; false selects a one-to-one chat.
            req.scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            // sendReq's boolean reports only whether the request was handed off. It is logged and
            // becomes sentOk.
            val result = wxapi.sendReq(req)
            Logger.d("WeChatShareHelper", "分享网页到${if (isTimeline) "朋友圈" else "微信好友"}结果: $result")
            result
        }
    } catch (e: Exception) {
        Logger.e(
            "WeChatShareHelper",
            "分享网页到微信失败: ${e.message}",
            e
        )
        false
    }
    // A single toast covers the missing app, an exception and a rejected send; a successful
    // hand-off shows nothing.
    if (!sentOk) {
        context.showToast(StringResources.getString(context, R.string.mine_invite_wechat_share_failed, language))
    }
}
