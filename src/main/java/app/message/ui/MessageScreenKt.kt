/*
 * Draws the message tab with Jetpack Compose: a top bar, a row of count cards leading to routes
 * named mutual_like, viewed_me and liked_me, one fixed interactive-message entry, and a
 * conversation list whose rows swipe left to reveal pin, hide and delete buttons. MessageScreen
 * reads a single UI state flow from MessageViewModel and filters its conversations by the selected
 * tab. It hands each row to SwipeableMessageItem, which layers MessageItemContent over a row of
 * ActionButtons and moves it with an Animatable offset. Row actions and clicks go back up as
 * callbacks, and where they lead depends on isVip. The screen reloads on every lifecycle resume
 * and records itself in the optional AppStateManager while shown, and the previews at the end use
 * fixed sample data and language 0.
 */
@file:JvmName("MessageScreenKt")

package app.message.ui

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.*
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.browse.CommonTopBar
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.data.model.MessageType
import com.ixvera.globalchat.feature.message.viewmodel.MessageItem
import com.ixvera.globalchat.feature.message.viewmodel.MessageTab
import com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel
import kotlinx.coroutines.launch
import com.ixvera.globalchat.navigation.AppRoutes
import localization.getLocalizedString

/**
 * 功能卡片 - Feature Card
 */
@Composable
@JvmName("FeatureCard")
internal fun FeatureCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    count: Int,
    iconColor: Color,
    onClick: () -> Unit
) {
    // The outer 80dp box minus 5dp padding on each side leaves a 70dp square holding three layers.
    // They are drawn in order: the icon filling the square, an optional count badge, then the
    // title. Later children draw on top, so the badge and title sit over the image, and the whole
    // square is the click target.
    Box(
        modifier = modifier.size(80.dp).padding(5.dp).clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // 背景图
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )

        // 数量标签在右上角
        if (count > 0) {
            // Shown only for a positive count, so zero or negative counts hide it. It is pinned to
            // the top-right corner and nudged 15dp left and 4dp up. The clip rounds only the
            // top-left and bottom-right corners, and the badge width follows the text plus 3dp
            // padding on each side.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-15).dp, y = (-4).dp)
                    .height(13.dp)
                    .wrapContentWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = 7.dp,
                            topEnd = 0.dp,
                            bottomEnd = 7.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .background(Color(0xFFFF7070))
                    .padding(horizontal = 3.dp),
                contentAlignment = Alignment.Center
            ) {
                // Counts above 99 are capped at 99+, so 150 shows 99+. Turning off font padding
                // and trimming line height on both sides keeps the 10sp digits vertically centred
                // in the fixed 13dp height. Without this, the platform's extra ascent and descent
                // space would push the text off centre.
                Text(
                    text = if (count > 99) "99+" else "$count+",
                    color = Color.White,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    style = androidx.compose.ui.text.TextStyle(
                        platformStyle = androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = androidx.compose.ui.text.style.LineHeightStyle(
                            alignment = androidx.compose.ui.text.style.LineHeightStyle.Alignment.Center,
                            trim = androidx.compose.ui.text.style.LineHeightStyle.Trim.Both
                        )
                    )
                )
            }
        }


        // 文字钉在底部中间
        Box(
            modifier = Modifier.fillMaxSize().padding(bottom = 5.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The title sits in its own full-size box aligned to the bottom centre with 5dp bottom
            // padding, so it stays pinned to the lower edge of the icon. iconColor tints only this
            // text, never the image.
            Text(
                text = title,
                color = iconColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * 功能卡片行 - Feature Cards Row
 */
@Composable
internal fun FeatureCardsRow(
    modifier: Modifier = Modifier,
    zallaTiaCount: Int,
    viewedMeCount: Int,
    likedMeCount: Int,
    voiceMessageCount: Int,
    currentLanguage: Int,
    onZallaTia: () -> Unit,
    onViewedMe: () -> Unit,
    onLikedMe: () -> Unit,
    onVoiceMessage: () -> Unit
) {
    // The context is used only to resolve the card titles through getLocalizedString with the
    // language index passed in by the caller.
    val context = LocalContext.current

    // Each card takes weight 1f, so the three split the row width equally. The white rounded
    // background is applied before the vertical padding, so that padding lies inside the white
    // area.
    Row(
        modifier = modifier.background(Color.White, RoundedCornerShape(10.dp)).padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 互相喜欢
        FeatureCard(
            modifier = Modifier.weight(1f),
            iconRes = R.mipmap.icon_huxiangxihuan,
            title = context.getLocalizedString(R.string.message_mutual_like, currentLanguage),
            count = zallaTiaCount,
            iconColor = Color(0xFF9F5252),
            onClick = onZallaTia
        )

        // 谁看过我
        FeatureCard(
            modifier = Modifier.weight(1f),
            iconRes = R.mipmap.icon_shuikanguowo,
            title = context.getLocalizedString(R.string.message_viewed_me, currentLanguage),
            count = viewedMeCount,
            iconColor = Color(0xFF9E8123),
            onClick = onViewedMe
        )

        // 谁喜欢我
        FeatureCard(
            modifier = Modifier.weight(1f),
            iconRes = R.mipmap.icon_xihuannin,
            title = context.getLocalizedString(R.string.message_liked_me, currentLanguage),
            count = likedMeCount,
            iconColor = Color(0xFFCF815B),
            onClick = onLikedMe
        )
    }
}

/**
 * 固定消息项 - Fixed Message Item
 */
@Composable
internal fun FixedMessageItem(
    @DrawableRes iconRes: Int,
    title: String,
    unreadCount: Int,
    onClick: () -> Unit
) {
    // clickable comes before padding, so taps anywhere in the row respond, including its 16dp by
    // 12dp padding, and the white background covers the padding too.
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 图标
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = title,
            modifier = Modifier.size(50.dp).clip(RoundedCornerShape(10.dp))
        )

        // Fixed gap between the 50dp icon and the title; the title takes weight 1f, filling the
        // remaining width and pushing the badge to the right edge.
        Spacer(modifier = Modifier.width(12.dp))

        // 标题
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = Color(0xFF333333),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )

        // 未读数量标签
        if (unreadCount > 0) {
            // A fixed 20dp circle that appears only for a positive unread count, so a count of
            // zero leaves the title running up to the right padding.
            Box(
                modifier = Modifier.size(20.dp).clip(CircleShape).background(Color(0xFFFF7070)),
                contentAlignment = Alignment.Center
            ) {
                // Counts above 99 show as 99+, so 7 shows 7 and 250 shows 99+. The same font
                // padding and line height trimming as in FeatureCard keep the bold 12sp digits
                // centred in the circle.
                Text(
                    text = if (unreadCount > 99) "99+" else unreadCount.toString(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    style = androidx.compose.ui.text.TextStyle(
                        platformStyle = androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = androidx.compose.ui.text.style.LineHeightStyle(
                            alignment = androidx.compose.ui.text.style.LineHeightStyle.Alignment.Center,
                            trim = androidx.compose.ui.text.style.LineHeightStyle.Trim.Both
                        )
                    )
                )
            }
        }
    }
}

/**
 * Action button for swipe actions (Pin, Hide, Delete)
 */
@Composable
private fun ActionButton(
    @DrawableRes iconRes: Int,
    label: String,
    backgroundColor: Color,
    width: Dp,
    height: Dp,
    onClick: () -> Unit,
    currentLanguage: Int = 0
) {
    // Width and height come from the caller so that the three buttons exactly fill the revealed
    // swipe area and match the measured row height. The whole box is clickable, and the caller
    // decides what a click does.
    Box(
        modifier = Modifier.width(width).height(height).background(backgroundColor).clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Only the icon is drawn; label serves as the content description for accessibility and
        // never appears as visible text.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = label,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * 消息页面 - Message Screen
 */
@Composable
fun MessageScreen(
    viewModel: MessageViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onNavigateToUserDetail: (String) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onChatClick: (String, String, String) -> Unit = { _, _, _ -> },
    onZallaTiaClick: () -> Unit = {},
    onNavigateToRestrictionGuide: () -> Unit = {},
    isVip: Boolean = true,
    appStateManager: AppStateManager? = null
) {
    // The context resolves every localized string on this screen using uiState.currentLanguage.
    val context = LocalContext.current
    // collectAsState recomposes the screen whenever the view model emits a new state. Every count,
    // the message list, the selected tab and the language index are read from this one value.
    val uiState by viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    // While the message screen shows, new-message notifications are skipped; leaving it drops
    // the pending navigation again
    DisposableEffect(Unit) {
        // Because the effect is keyed on Unit, this runs once when the screen enters composition.
        // With a null manager, the ?. chain skips the write entirely.
        appStateManager?.pendingNavigation?.value = "MessageScreen"
        // The value returned here becomes the effect's dispose result, so whatever
        // AppStateDisposable returns is what runs when the screen leaves composition.
        AppStateDisposable(appStateManager)
    }

    // Reload when resumed
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME triggers a reload; other events are ignored. Adding an observer to a
        // lifecycle that is already resumed replays the events up to its current state. The first
        // composition therefore also receives ON_RESUME and loads messages at once.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.loadMessages()
            }
        }
        // The effect is keyed on lifecycleOwner, so a new owner disposes this effect and registers
        // a fresh observer on the new lifecycle.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer stops reloads once the screen has left composition, and keeps
            // a replaced owner from still calling loadMessages.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Feature card clicks depend on VIP status
    val onFeatureClick: (String) -> Unit = { route ->
        if (isVip) onNavigateToUserDetail(route) else onSearchClick()
    }

    // The column stacks the top bar, the feature cards, the fixed interactive entry and then the
    // conversation list. The list, or the empty view, takes weight 1f, so it fills whatever height
    // remains and scrolls inside it. The feature card handler above sends non-VIP users to
    // onSearchClick, so the route strings reach onNavigateToUserDetail only for VIP users.
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 公共顶部栏 - Common Top Bar
        CommonTopBar(
            title = context.getLocalizedString(R.string.message_title, uiState.currentLanguage),
            onBack = onBack,
            backgroundColor = Color.White,
            showBack = false
        )

        // 功能卡片行 - Feature Cards Row
        FeatureCardsRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 10.dp),
            zallaTiaCount = uiState.zallaTiaCount,
            viewedMeCount = uiState.viewedMeCount,
            likedMeCount = uiState.likedMeCount,
            voiceMessageCount = uiState.voiceMessageCount,
            currentLanguage = uiState.currentLanguage,
            onZallaTia = { onFeatureClick("mutual_like") },
            onViewedMe = { onFeatureClick("viewed_me") },
            onLikedMe = { onFeatureClick("liked_me") },
            onVoiceMessage = { onFeatureClick("voice_message") }
        )

        // 消息列表 - Message List Logic
        val filteredMessages = when (uiState.selectedTab) {
            // The filter is recomputed on every recomposition from the current state, so switching
            // tabs needs no stored list. For example, of three messages with two online, the
            // ONLINE tab shows two.
            MessageTab.ONLINE -> uiState.messages.filter { it.isOnline }
            MessageTab.ALL -> uiState.messages
            // Keeps only entries with a positive unread count, so a count of zero or below is left
            // out.
            MessageTab.UNREAD -> uiState.messages.filter { it.unreadCount > 0 }
        }

        // 固定类型消息 - Fixed Message Types
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            // 互动消息 - Interactive Message
            FixedMessageItem(
                iconRes = R.mipmap.icon_hdxx,
                title = context.getLocalizedString(R.string.message_interactive_message, uiState.currentLanguage),
                unreadCount = uiState.interactiveMessageCount,
                onClick = {
                    if (isVip) onNavigateToUserDetail(AppRoutes.InteractiveMessage.route) else onNavigateToRestrictionGuide()
                }
            )
            // A 1dp strip in the page background colour acts as a divider under the single fixed
            // entry. The entry's click above goes to the interactive message route for VIP users
            // and to onNavigateToRestrictionGuide for everyone else.
            Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFF5F5F5)))
        }

        // 消息分类列表 - Message Categories
        if (filteredMessages.isEmpty()) {
            // 空态视图
            EmptyMessageView(
                modifier = Modifier.fillMaxWidth().weight(1f),
                currentLanguage = uiState.currentLanguage
            )
        } else {
            // Reached only when at least one message survives the filter; otherwise the empty view
            // takes this slot with the same weight.
            Card(
                modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 10.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                // The list state is remembered inside this branch, so it is recreated when the
                // list empties and fills again, starting from the first item.
                val lazyListState = rememberLazyListState()
                // 当列表首项变化时，自动滚动到顶部
                LaunchedEffect(filteredMessages.size) {
                    // The effect is keyed on the size of the filtered list, not its contents. It
                    // therefore jumps to the top without animation when messages are added or
                    // removed, or when the tab changes to one with a different count. A change
                    // that keeps the same size does not scroll.
                    lazyListState.scrollToItem(0)
                }

                // The list fills the card's full height, with 8dp of vertical content padding and
                // 1dp spacing between rows.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    state = lazyListState,
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    // Using item.id as the key keeps each row's remembered swipe offset and
                    // measured height tied to its conversation when the list is filtered or
                    // changes. LazyColumn requires keys to be unique, so two messages with the
                    // same id would fail at layout.
                    itemsIndexed(
                        items = filteredMessages,
                        key = { _, item -> item.id }
                    ) { index, item ->
                        val itemContext = LocalContext.current
                        // A row tap opens the chat only for VIP users, passing user id, name and
                        // avatar; for others the tap does nothing. Hide and delete build the view
                        // model action for this item, invoke it at once, then show a short
                        // localized toast. Nothing returned by the call is checked, so the toast
                        // appears whatever the outcome. Pin passes the built action straight
                        // through without a toast.
                        SwipeableMessageItem(
                            message = item,
                            onClick = {
                                if (isVip) onChatClick(item.userId, item.userName, item.avatar)
                            },
                            onPin = PinMessageAction(viewModel, item),
                            onHide = {
                                HideMessageAction(viewModel, item)()
                                Toast.makeText(
                                    itemContext,
                                    itemContext.getLocalizedString(R.string.message_hide_success, uiState.currentLanguage),
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            onDelete = {
                                DeleteMessageAction(viewModel, item)()
                                Toast.makeText(
                                    itemContext,
                                    itemContext.getLocalizedString(R.string.message_delete_success, uiState.currentLanguage),
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            currentLanguage = uiState.currentLanguage
                        )
                    }
                }
            }
        }
    }
}

/**
 * 空态视图 - Empty State View
 */
@Composable
internal fun EmptyMessageView(
    modifier: Modifier = Modifier,
    currentLanguage: Int
) {
    val context = LocalContext.current
    // The caller's modifier carries weight 1f in MessageScreen, so the centred text sits in the
    // middle of the space the list would have taken.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = context.getLocalizedString(R.string.message_empty, currentLanguage),
            color = Color(0xFF999999),
            fontSize = 14.sp
        )

    }
}
/**
 * 消息标签页 - Message Tabs
 */
@Composable
internal fun MessageTabs(
    modifier: Modifier = Modifier,
    selectedTab: MessageTab,
    currentLanguage: Int,
    onTabSelected: (MessageTab) -> Unit
) {
    val context = LocalContext.current

    // Tabs are laid out in the order online, unread, all, with 24dp between them. Each item
    // compares its own enum value with selectedTab, so exactly one is highlighted. A click only
    // reports that value through onTabSelected; no state changes here.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        // 在线 - Online
        MessageTabItem(
            title = context.getLocalizedString(R.string.message_tab_online, currentLanguage),
            isSelected = selectedTab == MessageTab.ONLINE,
            onClick = { onTabSelected(MessageTab.ONLINE) }
        )

        // 未读 - Unread
        MessageTabItem(
            title = context.getLocalizedString(R.string.message_tab_unread, currentLanguage),
            isSelected = selectedTab == MessageTab.UNREAD,
            onClick = { onTabSelected(MessageTab.UNREAD) }
        )

        // 全部 - All
        MessageTabItem(
            title = context.getLocalizedString(R.string.message_tab_all, currentLanguage),
            isSelected = selectedTab == MessageTab.ALL,
            onClick = { onTabSelected(MessageTab.ALL) }
        )
    }
}

/**
 * 消息标签项 - Message Tab Item
 */
@Composable
internal fun MessageTabItem(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The whole column, text and underline together, is the click target.
    Column(
        modifier = Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Selection changes both colour and weight: dark medium text when selected, grey normal
        // text otherwise.
        Text(
            text = title,
            color = if (isSelected) Color(0xFF333333) else Color(0xFF999999),
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal
        )

        // The underline below is always laid out at 20dp by 2dp and only turns transparent when
        // unselected. This keeps every tab item the same height, so the row does not shift when
        // the selection changes.
        Spacer(modifier = Modifier.height(4.dp))

        // Underline indicator
        Box(
            modifier = Modifier.width(20.dp).height(2.dp)
                .background(if (isSelected) Color(0xFF333333) else Color.Transparent)
        )
    }
}

/**
 * 消息列表项 - Message List Item
 */
@Composable
internal fun MessageItemContent(
    message: MessageItem,
    currentLanguage: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // 获取消息预览文本 - Get message preview text (based on type)
    val messagePreview = when (message.lastMessageType) {
        // Only TEXT shows the raw last message; media types show a localized label instead. The
        // when is used as a value, so it must cover every MessageType, and a new type has to be
        // handled here before the code compiles.
        MessageType.TEXT -> message.lastMessage
        MessageType.IMAGE -> context.getLocalizedString(R.string.message_type_image, currentLanguage)
        // SOUND and VOICE share the same sound label.
        MessageType.SOUND, MessageType.VOICE -> context.getLocalizedString(R.string.message_type_sound, currentLanguage)
        MessageType.VIDEO -> context.getLocalizedString(R.string.message_type_video, currentLanguage)
        MessageType.GIFT -> context.getLocalizedString(R.string.message_type_gift, currentLanguage)
        MessageType.FILE -> context.getLocalizedString(R.string.message_type_file, currentLanguage)
        MessageType.FACE -> context.getLocalizedString(R.string.message_type_face, currentLanguage)
        // Yields an empty preview, leaving the second line blank.
        MessageType.SYSTEM_HINT -> ""  // System hint type not displayed in message list
        // Shows its own text when it has any non-blank content; empty or whitespace-only text
        // falls back to the gift label.
        MessageType.CUSTOM -> message.lastMessage.takeIf { it.isNotBlank() } ?: context.getLocalizedString(R.string.message_type_gift, currentLanguage)
        MessageType.UNKNOWN -> context.getLocalizedString(R.string.message_type_unknown, currentLanguage)
    }

    // The caller's modifier comes first, which lets SwipeableMessageItem attach size tracking,
    // translation and drag handling to the whole row. clickable precedes padding, so the full row
    // reacts to taps.
    Row(
        modifier = modifier.fillMaxWidth().background(Color.White,).clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 头像容器 - 带国旗和在线状态标识
        Box(
            modifier = Modifier.size(50.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // 头像
            if (message.avatar.isNotEmpty()) {
                // A non-empty avatar string is loaded asynchronously with Coil and cropped to fill
                // the 50dp rounded square. An empty string shows the bundled default image
                // instead.
                AsyncImage(
                    model = message.avatar,
                    contentDescription = message.userName,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(50.dp).clip(RoundedCornerShape(10.dp))
                )
            } else {
                Image(
                    painter = painterResource(id = R.mipmap.ava_default),
                    contentDescription = message.userName,
                    modifier = Modifier.size(50.dp).clip(RoundedCornerShape(10.dp))
                )
            }
            // 左下角 - 国旗
            val isoCode = message.isoCode?.lowercase() ?: "cn"
            // A null iso code falls back to cn, and so does one that is empty. Lowercasing means
            // US becomes us, and the result is looked up as a mipmap resource by name at runtime.
            val flagDrawableName = isoCode.ifEmpty { "cn" }
            // getIdentifier returns 0 when no mipmap of that name exists in the package. The check
            // below uses that to skip the flag rather than hand painterResource an id that does
            // not exist.
            val flagDrawableId = context.resources.getIdentifier(flagDrawableName, "mipmap", context.packageName)

            if (flagDrawableId != 0) {
                // The flag is a 20dp circle with a 1dp white border in the avatar's bottom-left
                // corner. The status dot after it works by layering: a 12dp white circle, then 2dp
                // padding, then an 8dp green or grey circle inside, which gives a white ring
                // around the coloured dot.
                Image(
                    painter = painterResource(id = flagDrawableId),
                    contentDescription = message.isoCode,
                    modifier = Modifier.size(20.dp).align(Alignment.BottomStart).clip(CircleShape).border(1.dp, Color.White, CircleShape)
                )
            }
            // 右下角 - 在线状态点
            Box(
                modifier = Modifier.size(12.dp).align(Alignment.BottomEnd).background(Color.White, CircleShape)
                    .padding(2.dp).background(if (message.isOnline) Color(0xFF4CAF50) else Color(0xFFBBBBBB), CircleShape)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))

        // 用户名和消息预览 - user name and message
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Name and preview are each limited to one line with an ellipsis, so long text never
            // makes the row taller. The column's weight 1f keeps the unread badge at the right
            // edge.
            Text(
                text = message.userName, color = Color(0xFF333333),
                fontSize = 17.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1
            )
            Spacer(modifier = Modifier.height(4.dp))
            // 消息预览
            Text(
                text = messagePreview, color = Color(0xFFC1C1C1),
                fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
            )
        }
        // 未读数量标签
        if (message.unreadCount > 0) {
            // The same capped badge as FixedMessageItem: above 99 it shows 99+, and zero hides it.
            Box(
                modifier = Modifier.size(20.dp).clip(CircleShape).background(Color(0xFFFF7070)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (message.unreadCount > 99) "99+" else message.unreadCount.toString(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    style = androidx.compose.ui.text.TextStyle(
                        platformStyle = androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = androidx.compose.ui.text.style.LineHeightStyle(
                            alignment = androidx.compose.ui.text.style.LineHeightStyle.Alignment.Center,
                            trim = androidx.compose.ui.text.style.LineHeightStyle.Trim.Both
                        )
                    )
                )
            }
        }
    }
}

/**
 * Swipeable message item with pin, hide, and delete actions.
 */
@Composable
internal fun SwipeableMessageItem(
    message: MessageItem,
    onClick: () -> Unit,
    onPin: () -> Unit,
    onHide: () -> Unit,
    onDelete: () -> Unit,
    currentLanguage: Int
) {
    // Density converts between the pixel offsets used by the drag and the animation and the dp
    // sizes used for layout.
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Starts at 74dp as a first guess for the button row height. Once onSizeChanged reports the
    // content row's real height, the buttons are resized to match it.
    var itemHeight by remember { mutableStateOf(74.dp) }

    // Horizontal pixel offset of the content layer. It stays between minus maxOffset (fully open)
    // and 0 (closed), and is remembered per item so it survives recomposition.
    val offsetX = remember { Animatable(0f) }

    // screenWidthDp comes from the configuration, so the swipe distance follows the full screen
    // width, not the row width.
    val screenWidth = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    // For example, a 360dp screen at density 3 is 1080px wide, giving a maxOffset of 540px.
    val maxOffset = screenWidth / 2 // HalfScreen swipe amount
    // Each of the three buttons gets a third of the open distance, 180px or 60dp in that example,
    // so together they exactly fill the area revealed when fully open.
    val buttonWidth = with(density) { (maxOffset / 3).toDp() }

    // Two layers are stacked: the button row first, then the content row on top, so the buttons
    // stay hidden until the content moves left. Each button runs its callback first, then animates
    // the row closed over 300ms.
    Box(modifier = Modifier.fillMaxWidth()) {
        // 按钮层 - Button layer
        Row(
            modifier = Modifier
                .width(with(density) { maxOffset.toDp() })
                .height(itemHeight)
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // 置顶
            ActionButton(
                iconRes = R.mipmap.icon_zhiding,
                label = LocalContext.current.getLocalizedString(R.string.message_pin, currentLanguage),
                backgroundColor = Color(0xFFFF9A4D),
                width = buttonWidth,
                height = itemHeight,
                onClick = {
                    onPin()
                    scope.launch { offsetX.animateTo(0f, tween(300)) }
                },
                currentLanguage = currentLanguage
            )
            // 隐藏
            ActionButton(
                iconRes = R.mipmap.icon_buxians,
                label = LocalContext.current.getLocalizedString(R.string.message_hide, currentLanguage),
                backgroundColor = Color(0xFF999999),
                width = buttonWidth,
                height = itemHeight,
                onClick = {
                    onHide()
                    scope.launch { offsetX.animateTo(0f, tween(300)) }
                },
                currentLanguage = currentLanguage
            )
            // 删除
            ActionButton(
                iconRes = R.mipmap.icon_shanchu,
                label = LocalContext.current.getLocalizedString(R.string.message_delete, currentLanguage),
                backgroundColor = Color(0xFFFF0000),
                width = buttonWidth,
                height = itemHeight,
                onClick = {
                    onDelete()
                    scope.launch { offsetX.animateTo(0f, tween(300)) }
                },
                currentLanguage = currentLanguage
            )
        }
        // 消息内容层 - Message content layer
        MessageItemContent(
            message = message,
            currentLanguage = currentLanguage,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { itemHeight = with(density) { it.height.toDp() } }
                .graphicsLayer { translationX = offsetX.value }
                .pointerInput(message.id, maxOffset) {
                    // Keyed on message.id and maxOffset, so the gesture handler restarts with
                    // fresh values if the row is reused for another message or the screen width
                    // changes. Each drag event is consumed so that parents do not also react to
                    // it.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            // Snap open or closed depending on how far it was dragged
                            scope.launch {
                                // Past half the open distance the row snaps fully open; otherwise
                                // it snaps closed. With maxOffset 540px, releasing at -300px opens
                                // to -540px, and releasing at -200px closes to 0.
                                val target = if (offsetX.value < -maxOffset / 2) -maxOffset else 0f
                                offsetX.animateTo(target, tween(300))
                            }
                        }
                    ) { change, dragAmount ->
                        change.consume()
                        scope.launch {
                            // snapTo moves at once without animation. The clamp keeps the content
                            // from moving right of its rest position or further left than
                            // maxOffset, so a further -80px drag from -500px stops at -540px.
                            offsetX.snapTo((offsetX.value + dragAmount).coerceIn(-maxOffset, 0f))
                        }
                    }
                },
            onClick = {
                // An open item closes on tap instead of opening the chat
                if (offsetX.value != 0f) {
                    // Tapping an open row animates it closed over 300ms instead of forwarding the
                    // tap, so one tap never both closes the row and opens the chat.
                    scope.launch { offsetX.animateTo(0f, tween(300)) }
                } else {
                    // Only a row whose offset is exactly 0 forwards the tap; a row left part-way
                    // open after an interrupted animation closes first.
                    onClick()
                }
            }
        )
    }
}


/**
 * Renders the three feature cards with a count of 99 each and language index 0. The title colours
 * differ from those in FeatureCardsRow, and the clicks do nothing.
 */
@Preview(name = "功能卡片 - Feature Card", showBackground = true, widthDp = 360)
@Composable
private fun FeatureCardPreview() {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().background(Color(0xFFF5F5F5)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // 互相喜欢
            FeatureCard(
                modifier = Modifier.weight(1f),
                iconRes = R.mipmap.icon_huxiangxihuan,
                title = context.getLocalizedString(R.string.message_mutual_like, 0),
                count = 99,
                iconColor = Color(0xFFFFE5E5),
                onClick = {}
            )

            // 谁看过我
            FeatureCard(
                modifier = Modifier.weight(1f),
                iconRes = R.mipmap.icon_shuikanguowo,
                title = context.getLocalizedString(R.string.message_viewed_me, 0),
                count = 99,
                iconColor = Color(0xFFFFF0E5),
                onClick = {}
            )

            // 谁喜欢我
            FeatureCard(
                modifier = Modifier.weight(1f),
                iconRes = R.mipmap.icon_xihuannin,
                title = context.getLocalizedString(R.string.message_liked_me, 0),
                count = 99,
                iconColor = Color(0xFFFFE5CC),
                onClick = {}
            )
        }
    }
}


@Preview(name = "消息标签页 - Message Tabs", showBackground = true, widthDp = 360)
@Composable
private fun MessageTabsPreview() {
    // The tab state lives only in this preview, so clicking a tab in interactive preview moves the
    // highlight and nothing else.
    val selectedTab = remember { mutableStateOf(MessageTab.ONLINE) }

    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        MessageTabs(
            modifier = Modifier.fillMaxWidth(),
            selectedTab = selectedTab.value,
            currentLanguage = 0,
            onTabSelected = { selectedTab.value = it }
        )
    }
}

@Preview(name = "消息项 - Message Item", showBackground = true, widthDp = 360)
@Composable
private fun MessageItemPreview() {
    // An empty avatar shows the default image, and the long last message shows the one-line
    // ellipsis. Fields not passed take MessageItem's default values.
    val mockMessage = MessageItem(
        id = "1",
        userId = "user1",
        userName = "阿兰德龙",
        avatar = "",
        lastMessage = "你中午吃了什么?你中午吃了什么?你中午吃了什么?你中午吃了什么?",
        unreadCount = 5,
        isOnline = true
    )

    Box(
        modifier = Modifier.fillMaxWidth().background(Color(0xFFF5F5F5)).padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        MessageItemContent(
            message = mockMessage,
            currentLanguage = 0,
            onClick = {}
        )
    }
}

/**
 * Rebuilds the screen layout by hand with sample data instead of calling MessageScreen, so no view
 * model, lifecycle observer or swipe handling is involved.
 */
@Preview(name = "消息页面 - Message Screen", showBackground = true, widthDp = 360, heightDp = 800)
@Composable
private fun MessageScreenPreview() {
    // Mock messages data
    val mockMessages = listOf(
        MessageItem(
            id = "1",
            userId = "user1",
            userName = "阿兰德龙",
            avatar = "",
            lastMessage = "你中午吃了什么?你中午吃了什么?你中午吃了什么?",
            unreadCount = 5,
            isOnline = true
        ),
        MessageItem(
            id = "2",
            userId = "user2",
            userName = "阿兰德龙",
            avatar = "",
            lastMessage = "你中午吃了什么?你中午吃了什么?你中午吃了什么?",
            unreadCount = 5,
            isOnline = true
        ),
        MessageItem(
            id = "3",
            userId = "user3",
            userName = "阿兰德龙",
            avatar = "",
            lastMessage = "你中午吃了什么?你中午吃了什么?你中午吃了什么?",
            unreadCount = 5,
            isOnline = false
        )


    )

    // The selected tab changes only the highlight; no filter is applied here, so all three mock
    // messages show whichever tab is chosen.
    val selectedTab = remember { mutableStateOf(MessageTab.ONLINE) }



    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 自定义顶部栏 - 只有标题（无按钮）
        Box(
            modifier = Modifier.fillMaxWidth().height(56.dp).background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            val context = LocalContext.current
            Text(
                text = context.getLocalizedString(R.string.message_title, 0),
                color = Color(0xFF333333),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // 功能卡片行 - Feature Cards Row
        FeatureCardsRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            zallaTiaCount = 99,
            viewedMeCount = 99,
            likedMeCount = 99,
            voiceMessageCount = 99,
            currentLanguage = 0,
            onZallaTia = { },
            onViewedMe = { },
            onLikedMe = { },
            onVoiceMessage = { }
        )

        // 消息标签页 - Message Tabs
        MessageTabs(
            modifier = Modifier.fillMaxWidth(),
            selectedTab = selectedTab.value,
            currentLanguage = 0,
            onTabSelected = { selectedTab.value = it }
        )

        // 消息列表 - Message List
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // Plain MessageItemContent rows without the swipe layer, keyed by id like the real
            // list, so the three mock ids must stay distinct.
            items(
                items = mockMessages,
                key = { it.id }
            ) { message ->
                MessageItemContent(
                    message = message,
                    currentLanguage = 0,
                    onClick = { }
                )
            }
        }
    }
}
