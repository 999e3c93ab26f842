/*
 * Builds the invite dialog and the card it shares. DomesticInviteFriendOverlay stacks a
 * half-transparent black backdrop, the card hosted through AndroidView via ComposeViewFactory, a
 * white strip of three ShareOption targets and a close icon. InviteCardLambda draws the card
 * itself: avatar, nickname, the share code line, and a 160dp square that shows the QR bitmap, a
 * spinner or the code in large type. Every text is looked up through StringResources in the passed
 * language, not the system's. The JvmName line fixes the Java class name of these top-level
 * functions.
 */
@file:JvmName("DomesticInviteFriendOverlayKt")

package invite

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import localization.StringResources

/**
 * The invite dialog: the invite card (avatar, nickname, share code and QR code) over a dimmed
 * backdrop, with sharing to a WeChat chat, to Moments, and saving the card image. The card is drawn
 * in its own ComposeView so the actions can capture it to a bitmap; [onViewReady] receives that
 * view once it is laid out. [language] is the language of the texts.
 */
@Composable
fun DomesticInviteFriendOverlay(
    avatar: String,
    nickname: String,
    shareCode: String,
    bitmap: Bitmap?,
    highlighted: Boolean,
    language: Int,
    onDismiss: () -> Unit,
    onShareSession: () -> Unit,
    onShareTimeline: () -> Unit,
    onSave: () -> Unit,
    onViewReady: (View) -> Unit,
) {
    // The context is needed only for the StringResources lookups of the option labels and the
    // close icon's description.
    val context = LocalContext.current
    // remember keeps this holder for as long as the overlay stays in composition; it starts null
    // and is handed to ComposeViewFactory together with onViewReady.
    val viewState = remember { mutableStateOf<View?>(null) }
    // The backdrop dismisses on tap; the card column swallows its own taps.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center
    ) {
        // The empty onClick with indication = null consumes taps on the card and the space between
        // the buttons without showing a ripple. Without it those taps would reach the backdrop and
        // call onDismiss.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {}),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // AndroidView calls the factory only when it creates the view, and no update lambda is
            // given. The values passed to ComposeViewFactory here are therefore those of the
            // composition in which the view was first created.
            AndroidView(
                factory = ComposeViewFactory(avatar, nickname, shareCode, bitmap, highlighted, language, viewState, onViewReady),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(16.dp))
            // A white rounded strip; SpaceEvenly gives equal gaps before, between and after the
            // three options.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The order on screen is chat share, moments share, then save, matching
                // onShareSession, onShareTimeline and onSave.
                ShareOption(R.drawable.ic_wechat, StringResources.getString(context, R.string.mine_invite_share_wechat, language), onShareSession)
                ShareOption(R.mipmap.icon_pyq, StringResources.getString(context, R.string.mine_invite_share_moments, language), onShareTimeline)
                ShareOption(R.mipmap.icon_baocun, StringResources.getString(context, R.string.mine_invite_save_image, language), onSave)
            }
            Spacer(Modifier.height(16.dp))
            // The close icon calls onDismiss just like the backdrop. Its content description is
            // the localized close text, so screen readers announce it.
            Image(
                painter = painterResource(R.mipmap.btn_close),
                contentDescription = StringResources.getString(context, R.string.mine_invite_close, language),
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onDismiss)
            )
        }
    }
}

/** The card that is shared and saved; [highlighted] is true while the QR code is being made. */
@Composable
fun InviteCardLambda(
    avatar: String,
    nickname: String,
    shareCode: String,
    qrBitmap: Bitmap?,
    highlighted: Boolean,
    language: Int,
) {
    val context = LocalContext.current
    // The card's white rounded panel with 20dp padding; everything on it is centred horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty avatar string shows the bundled default image instead of starting an AsyncImage
        // load; both are 64dp and clipped to a circle.
        if (avatar.isNotEmpty()) {
            AsyncImage(
                model = avatar,
                contentDescription = null,
                modifier = Modifier.size(64.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            Image(
                painter = painterResource(R.mipmap.ava_default),
                contentDescription = null,
                modifier = Modifier.size(64.dp).clip(CircleShape)
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(text = nickname, color = Color(0xFF333333), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        // The share code is passed as a format argument, so mine_invite_code places it where its
        // text has the placeholder.
        Text(
            text = StringResources.getString(context, R.string.mine_invite_code, language, shareCode),
            color = Color(0xFF666666),
            fontSize = 14.sp
        )
        Spacer(Modifier.height(12.dp))
        // The box is always 160dp, whichever of the three contents it holds, so the card keeps its
        // size when the QR code arrives.
        Box(modifier = Modifier.size(160.dp), contentAlignment = Alignment.Center) {
            // A ready bitmap wins over highlighted. For example, a null bitmap with highlighted
            // true shows the orange spinner, and a null bitmap with highlighted false shows the
            // share code itself in orange 28sp bold.
            when {
                qrBitmap != null -> Image(bitmap = qrBitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
                highlighted -> CircularProgressIndicator(color = Color(0xFFF58B2D))
                else -> Text(
                    text = shareCode,
                    color = Color(0xFFF58B2D),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/** One share target: its icon above its label. Chat's invite share option draws the same item. */
@JvmName("shareOptionWithFlags")
@Composable
fun ShareOption(iconRes: Int, label: String, onClick: () -> Unit) {
    // The click covers the whole column, so a tap on either the icon or the label calls onClick.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description; the label under it carries the meaning.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(44.dp))
        Spacer(Modifier.height(6.dp))
        Text(text = label, color = Color(0xFF333333), fontSize = 12.sp)
    }
}
