/*
 * Builds another user's profile page from ProfileViewModel's ui state: a top bar, a scrolling
 * column of cards and a pinned action bar, with dialogs layered over them. Every tap goes either
 * to the view model or out through a navigation callback. The view model answers by changing state
 * fields (showProfileMenu, showGiftPanel, blockSuccess, giftAnimationUrl, error), and this screen
 * reads them back to open dialogs, play the gift animation, toast or leave. Only the like choice
 * and the photo preview are held in local Compose state rather than in the view model.
 */
package app.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.callbacks.ActionCallback
import app.common.showToast
import app.ui.components.FullScreenSvgaPlayer
import app.ui.components.GiftIconButton
import app.ui.components.GiftSelectorDialog
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.ui.components.ImagePreviewDialog
import com.ixvera.globalchat.data.model.PostHistory
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel
import localization.StringResources

/**
 * Another user's profile: photos, basic info with the signature and its translation, voice
 * playback, like / dislike / cancel like, chat, gifts, and a menu to report or block the user.
 *
 * The parameter names are those of the route's call (navigation/ProfileRoute.kt):
 * [onDetailClick] goes back, [onProfileStatusClick] opens the report page with the user's id and
 * nickname, [onMultipleAccountsClick] opens the chat with id, nickname and avatar,
 * [onGoldRecordClick] opens the user's posts, [onBackClick] leaves after a block (after
 * [onBlocked], which reloads Home's list) and [onRechargeClick] (the gift panel's recharge) opens
 * My gold.
 */
@Composable
fun ProfileScreen(
    userId: String,
    onDetailClick: () -> Unit,
    onProfileStatusClick: (String, String) -> Any?,
    onMultipleAccountsClick: (String, String, String) -> Unit,
    onGoldRecordClick: (String) -> Unit,
    onBackClick: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
    onRechargeClick: () -> Unit = {},
    onBlocked: () -> Unit = {},
) {
    val context = LocalContext.current
    // The State object itself goes to VoicePlaybackEffect and ErrorMessageEffect, and state below
    // is this composition's snapshot. Reading uiState.value here makes the whole screen recompose
    // on every ui state change.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val language = state.currentLanguage
    // Handed to LoadProfileEffect. Plain remember resets it to false whenever the screen is
    // recreated, while hasPlayedVoice, held by rememberSaveable, survives rotation and process
    // restore.
    val loaded = remember { mutableStateOf(false) }
    val hasPlayedVoice = rememberSaveable { mutableStateOf(false) }
    // 0 as loaded (HomeUser.like), 1 liked, 2 disliked or like cancelled: which of like / cancel like shows.
    val likeChoice = remember { mutableStateOf(0) }
    // The photos and the tapped index while the full-screen preview shows.
    val preview = remember { mutableStateOf<Pair<List<String>, Int>?>(null) }

    LoadProfileEffect(viewModel, userId, loaded)
    VoicePlaybackEffect(viewModel, uiState, hasPlayedVoice)
    StopVoiceDisposable(viewModel)
    ErrorMessageEffect(uiState, context, viewModel)
    // Failures of block, translation and gifts land in error (ErrorMessageEffect shows errorMessage).
    LaunchedEffect(state.error) {
        state.error?.let { message ->
            context.showToast(message)
            viewModel.clearError()
        }
    }
    // onBlocked runs first, so Home's list reloads before this screen is left. The effect is keyed
    // on the flag, so it fires when the flag changes to true, not on every recomposition.
    LaunchedEffect(state.blockSuccess) {
        if (state.blockSuccess) { onBlocked(); onBackClick() }
    }

    // Children of the Box stack in order, so the menu, gift panel, gift animation and photo
    // preview composed after the Column draw over the page.
    Box(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        Column(Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_back_black),
                    contentDescription = StringResources.getString(context, R.string.profile_back, language),
                    modifier = Modifier.size(24.dp).clickable { onDetailClick() },
                )
                Spacer(Modifier.width(12.dp))
                // With no user the title is empty. weight(1f) takes the free width and pushes the
                // more label to the right edge.
                Text(
                    text = state.user?.nickName.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF333333),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Only raises showProfileMenu in the view model. The menu dialog further down
                // opens when that flag comes back in state.
                Text(
                    text = StringResources.getString(context, R.string.profile_more, language),
                    modifier = Modifier.clickable { viewModel.showProfileMenu() }.padding(4.dp),
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                )
            }
            val user = state.user
            // Until a user is loaded, only the top bar shows: no body, no action bar and no
            // loading indicator.
            if (user != null) {
                // weight(1f) gives the scrolling cards the height left after the top bar and the
                // action bar, so the action bar stays pinned at the bottom.
                Column(
                    modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                ) {
                    SectionCard {
                        // The callback stores the tapped photo list and index in preview, which
                        // opens ImagePreviewDialog at the end. render(this) draws the photos into
                        // the card's column scope.
                        ProfilePhotosContent(user) { images, index -> preview.value = images to index }.render(this)
                    }
                    Spacer(Modifier.height(12.dp))
                    // The voice card appears only when the user has a voice. The label switches
                    // between play and pause with isVoicePlaying and gets the duration added:
                    // voiceDuration 12 appends a space, 12 and a double quote, and a null duration
                    // appends nothing.
                    if (!user.voice.isNullOrEmpty()) {
                        SectionCard {
                            Text(
                                text = StringResources.getString(
                                    context,
                                    if (state.isVoicePlaying) R.string.profile_voice_pause else R.string.profile_voice_play,
                                    language,
                                ) + (user.voiceDuration?.let { " ${it}\"" } ?: ""),
                                modifier = Modifier.clickable { viewModel.toggleVoicePlayback(user.voice) },
                                color = Color(0xFF333333),
                                fontSize = 15.sp,
                            )
                        }
                        Spacer(Modifier.height(12.dp))
                    }
                    SectionCard {
                        ProfileBasicInfoContent(context, language, user, state, viewModel, onGoldRecordClick).render(this)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Until the first tap, the loaded flag decides; after that, the local choice
                    // decides. Example: user.like is 1 and likeChoice is 0, so cancel like shows.
                    // After that tap likeChoice is 2, and dislike and like show even though
                    // user.like is still 1. Tapping like sets 1, and cancel like shows again.
                    if (if (likeChoice.value == 0) user.like == 1 else likeChoice.value == 1) {
                        ActionText(StringResources.getString(context, R.string.profile_cancel_like, language)) {
                            viewModel.cancelLikeUser(user.id)
                            // The buttons switch on the local choice alone; nothing here reads
                            // back whether the request succeeded.
                            likeChoice.value = 2
                        }
                    } else {
                        // remember is tied to its position in this branch. The callbacks are built
                        // once per viewModel and user id, and are dropped and rebuilt after the
                        // other branch has shown in between.
                        val dislike = remember(viewModel, user.id) { ActionCallback(6, viewModel, user.id) }
                        ActionText(StringResources.getString(context, R.string.profile_dislike, language)) {
                            dislike.invoke()
                            likeChoice.value = 2
                        }
                        val like = remember(viewModel, user.id) { ProfileActionLambda(viewModel, user.id, 0) }
                        ActionText(StringResources.getString(context, R.string.profile_like, language)) {
                            like.invoke()
                            likeChoice.value = 1
                        }
                    }
                    // Rebuilt whenever state, user or context changes. Between those changes, the
                    // remembered lambda keeps the language and onMultipleAccountsClick it was
                    // built with.
                    ActionText(StringResources.getString(context, R.string.profile_chat, language), remember(state, user, context) {
                        ChatClickLambda(state, user, context, language, onMultipleAccountsClick)
                    })
                    // Only raises showGiftPanel; GiftSelectorDialog below opens from that flag.
                    GiftIconButton(
                        onClick = { viewModel.showGiftPanel() },
                        text = StringResources.getString(context, R.string.profile_gift, language),
                    )
                }
            }
        }

        if (state.showProfileMenu) {
            // user is read again here because the menu can show before a profile has loaded. In
            // that case report and block only close the menu.
            val user = state.user
            AlertDialog(
                onDismissRequest = { viewModel.hideProfileMenu() },
                confirmButton = {
                    TextButton(onClick = { viewModel.hideProfileMenu() }) {
                        Text(StringResources.getString(context, R.string.profile_menu_cancel, language))
                    }
                },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Text(
                            text = StringResources.getString(context, R.string.profile_menu_report, language),
                            modifier = Modifier.fillMaxWidth().clickable {
                                // The menu closes before the report navigation or the block
                                // request, so it is not left open over the next page or the toast.
                                viewModel.hideProfileMenu()
                                if (user != null) onProfileStatusClick(user.id, user.nickName)
                            },
                        )
                        Text(
                            text = StringResources.getString(context, R.string.profile_menu_block, language),
                            modifier = Modifier.fillMaxWidth().clickable {
                                viewModel.hideProfileMenu()
                                // The outcome arrives either as blockSuccess, handled by the
                                // effect above, or as error, which toasts.
                                if (user != null) viewModel.blockUser(user.id)
                            },
                        )
                    }
                },
            )
        }

        if (state.showGiftPanel) {
            // Recharge closes the panel before leaving for My gold, so the panel is not still up
            // when the user returns. Sending passes the gift and count straight to the view model.
            GiftSelectorDialog(
                giftList = state.giftList,
                isLoadingGifts = state.isLoadingGifts,
                userGold = state.userGold,
                language = language,
                onDismiss = { viewModel.hideGiftPanel() },
                onSendGift = { gift, count -> viewModel.sendGift(gift, count) },
                onRecharge = {
                    viewModel.hideGiftPanel()
                    onRechargeClick()
                },
            )
        }

        // A non-null animation URL plays full screen over everything else. A playback error clears
        // the URL, which removes the player.
        state.giftAnimationUrl?.let { animationUrl ->
            FullScreenSvgaPlayer(svgaUrl = animationUrl, onError = { viewModel.clearGiftAnimation() })
        }
        // The pair was set by the photo card's tap. Dismissing sets preview to null, which removes
        // the dialog.
        preview.value?.let { (images, index) ->
            ImagePreviewDialog(images = images, initialIndex = index, onDismiss = { preview.value = null })
        }
    }
}

/** A white rounded card whose children stack in a column. */
@Composable
internal fun SectionCard(content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    // clip comes before background so the white fills only the rounded shape, and the last padding
    // insets the children inside it.
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White).padding(16.dp),
        content = content,
    )
}

/**
 * Tap target for the action bar labels. onClick returns Any?, so callbacks that produce a value
 * can be passed, and the value is ignored. padding comes after clickable, so the 8dp margin is
 * part of the touch area.
 */
@Composable
private fun ActionText(text: String, onClick: () -> Any?) {
    Text(
        text = text,
        modifier = Modifier.clickable { onClick() }.padding(8.dp),
        color = Color(0xFF333333),
        fontSize = 15.sp,
    )
}

/** One basic-info cell: icon, label and value. */
@Composable
internal fun InfoRowDefault(icon: Int, label: String, value: String, modifier: Modifier = Modifier) {
    // The icon is decorative, with no content description, and the grey label sits above the
    // darker value.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(6.dp))
        Column {
            Text(text = label, color = Color(0xFF999999), fontSize = 12.sp)
            Text(text = value, color = Color(0xFF333333), fontSize = 14.sp)
        }
    }
}

/** The user's latest post: its text, or nothing when there is none. */
@Composable
internal fun VoiceDynamicsCardDefault(modifier: Modifier = Modifier, currentLanguage: Int, data: PostHistory?, onAction: () -> Unit) {
    // Null data, null content or empty content composes nothing, so there is no click target
    // either.
    val content = data?.content
    if (!content.isNullOrEmpty()) {
        Text(
            text = content,
            modifier = modifier.clickable { onAction() },
            color = Color(0xFF666666),
            fontSize = 13.sp,
        )
    }
}
