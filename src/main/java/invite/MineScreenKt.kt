@file:JvmName("MineScreenKt")

package invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.PostHistory
import com.ixvera.globalchat.feature.mine.viewmodel.MineUiState
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel
import localization.StringResources

/**
 * Navigation is handed to the callbacks, whose defaults do nothing, so the screen can be shown
 * without wiring every destination. Only the invite entry goes through the view model.
 */
@Composable
fun MineScreen(
    model: MineViewModel = hiltViewModel(),
    onAvatarClick: () -> Unit = {},
    onRealNameClick: (Int, Int, Int) -> Unit = { _, _, _ -> },
    onSettingsClick: () -> Unit = {},
    onServiceClick: () -> Unit = {},
    onSettingClick: () -> Unit = {},
    onWalletClick: () -> Unit = {},
    onVipClick: () -> Unit = {},
    onVipCardClick: (String) -> Unit = {},
    onCheckInClick: () -> Unit = {},
    onStatClick: (String) -> Unit = {},
    onZallaTiaClick: () -> Unit = {},
    onVoiceHistoryClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // Recomposes with each new value emitted by the view model's state flow.
    val state by model.uiState.collectAsState()
    
    // 监听页面 resume 时触发接口
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is registered again if the owner changes, and
    // it is always removed on dispose. Adding an observer to a lifecycle that is already resumed
    // replays ON_RESUME to it. So loadUserInfo runs on first display as well as on every return to
    // the foreground.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // 页面回到前台时调用接口
                model.loadUserInfo()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Same orange gradient as the voice player pill.
    val brush = Brush.horizontalGradient(
        colors = listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
    )

    Box(
        Modifier
            .fillMaxSize()
            .background(color = Color(0XFFF5F5F5)),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景渐变
        Column(
            Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(brush = brush),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Takes all leftover height, which pushes the mask image into the bottom 151dp of the
            // 337dp header.
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // FillBounds stretches the art to the full width at 151dp regardless of its aspect
                // ratio.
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
        // Declared after the gradient header, so it draws on top of it. The 85dp spacer lets the
        // cards start inside the 337dp gradient area and scroll over it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部占位

            Spacer(Modifier.height(85.dp))
            // 用户信息头部
            UserInfoCard(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp), state,
                onAvatarClick = onAvatarClick,
                onCheckInClick = onCheckInClick,
                onStatClick = onStatClick,
                onZallaTiaClick = onZallaTiaClick
            )
            Spacer(Modifier.height(12.dp))
            // 钱包卡片
            WalletCard(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                balance = state.balance,
                goldBean = state.goldBean,
                onWalletClick = onWalletClick,
                currentLanguage = state.currentLanguage
            )
            Spacer(Modifier.height(12.dp))
            // VIP 卡片
            VipCard(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                isVip = state.isVip,
                endTime = state.endTime,
                onVipClick = onVipClick,
                onVipCardClick = onVipCardClick,
                currentLanguage = state.currentLanguage
            )
            // 最近语音动态 / 发布历史
            Spacer(Modifier.height(12.dp))
            VoiceDynamicsCard(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                currentLanguage = state.currentLanguage,
                history = state.postHistory,
                onVoiceHistoryClick = onVoiceHistoryClick
            )
            Spacer(Modifier.height(12.dp))
            // 菜单
            MenuList(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                isRealName = state.isRealName,
                auditStatus = state.auditStatus,
                certificationType = state.certificationType,
                realType = state.realType,
                onRealNameClick = onRealNameClick,
                onInviteClick = { model.onInviteClick() },
                onServiceClick = onServiceClick,
                onSettingClick = onSettingClick,
                currentLanguage = state.currentLanguage
            )
            // 底部占位
            Spacer(
                modifier = Modifier.height(
                    32.dp
                )
            )
        }
    }

}

// ---------- 信息卡片 ----------
@Composable
private fun UserInfoCard(
    modifier: Modifier = Modifier,
    state: MineUiState,
    onAvatarClick: () -> Unit,
    onCheckInClick: () -> Unit,
    onStatClick: (String) -> Unit,
    onZallaTiaClick: () -> Unit
) {
    val context = LocalContext.current
    // The box is 154dp tall and the white card is 118dp, aligned to the bottom, which leaves a
    // 36dp band above the card. The 72dp avatar at the top-start therefore sits half above the
    // card and half on it.
    Box(
        modifier = modifier
            .height(154.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // 白色背景卡片
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(118.dp)
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ){
            // The image is 77dp wide while the column laid over it is 70dp, so the image reaches
            // 7dp further toward the center than the check-in content.
            Image(
                painter = painterResource(R.mipmap.img_cheng),
                contentDescription = null,
                modifier = Modifier
                    .width(77.dp)
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),

                    contentScale = ContentScale.FillBounds
            )
            // 右侧签到区域
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(70.dp)
                    .align(Alignment.CenterEnd),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Only the icon is clickable; the label beneath it has no handler.
                Image(
                    painter = painterResource(R.mipmap.icon_qiandao_white),
                    contentDescription = StringResources.getString(context, R.string.mine_check_in_content_description, state.currentLanguage),
                    modifier = Modifier
                        .padding(top = 38.dp)
                        .size(25.dp)
                        .clickable {
                            onCheckInClick()
                        },
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = StringResources.getString(context, R.string.mine_check_in, state.currentLanguage),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Box(
            modifier = Modifier
                .padding(start = 31.dp)
                .align(Alignment.TopStart)
                .offset(y = 0.dp)
        ){
            // An empty avatar URL falls back to the bundled default. Both branches share the same
            // size, clip and click handler, so the header layout does not shift between them.
            if (state.avatar.isNotEmpty()) {
                AsyncImage(
                    model = state.avatar,
                    contentDescription = null,
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .clickable {
                            onAvatarClick()
                        },
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(R.mipmap.ava_default),
                    contentDescription = null,
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .clickable {
                            onAvatarClick()
                        },
                    contentScale = ContentScale.Crop
                )
            }
        }
        // 用户信息
        Row(
            modifier = Modifier
                .padding(
                    start = 113.dp,
                    top = 46.dp
                )
                .height(
                24.dp
            )
                .align(Alignment.TopStart),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The enclosing row starts 113dp in, which clears the avatar (31 + 72 = 103dp) by
            // 10dp. It sits 46dp down, 10dp below the card's top edge at 36dp.
            Text(
                text = state.nickname, color = Color(0XFF333333), fontSize = 17.sp,

                    fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.width(4.dp))
            // The arrow repeats the avatar's action, so tapping the nickname arrow and tapping the
            // avatar lead to the same place.
            Image(
                painter = painterResource(R.mipmap.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        onAvatarClick()
                    },
                contentScale = ContentScale.Fit
            )
        }
        // 统计信息
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 11.dp)
                .height(
                66.dp
            )
        .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // "Liked me" and "viewed me" open their visitor lists through onStatClick. Mutual likes
            // go through their own callback instead.
            StatisticItemWithBadge(
                title = state.likeMeNum.toString(),
                count = "+${state.likeMeNew}",
                subtitle = StringResources.getString(context, R.string.message_liked_me, state.currentLanguage),
                onClick = { onStatClick("liked_me") }
            )

            // 分割线
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(16.dp)
                    .align(Alignment.CenterVertically)
                    .background(
                color = Color(0XFFEEEEEE)
            )
        )
            StatisticItemWithBadge(
                title = state.visitNum.toString(),
                count = "+${state.visitNew}",
                subtitle = StringResources.getString(context, R.string.message_viewed_me, state.currentLanguage),
                onClick = { onStatClick("viewed_me") }
            )

            // 分割线
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(16.dp)
                    .align(Alignment.CenterVertically)
                    .background(
                color = Color(0XFFEEEEEE)
            )
        )
            StatisticItemWithBadge(
                title = state.likeNum.toString(),
                count = "+${state.likeNew}",
                subtitle = StringResources.getString(context, R.string.message_mutual_like, state.currentLanguage),
                onClick = { onZallaTiaClick() }
            )
        }

    }

}

// ---------- 竖向分割线 ----------
@Composable
private fun VerticalDivider() {
    Box(
        modifier = Modifier
            .width(1.dp)
            .height(32.dp)
            .background(
                color = Color(0XFFEEEEEE)
            )
    )
}


// ---------- 钱包卡片 ----------
@Composable
private fun WalletCard(
    modifier: Modifier = Modifier,
    balance: Int,
    goldBean: Int,
    onWalletClick: () -> Unit,
    currentLanguage: Int
) {
    val context = LocalContext.current
    val walletBrush = Brush.horizontalGradient(
        colors = listOf(Color(0xFFFFC58A), Color(0xFFFFE374))
    )
    // Clip comes before background and clickable, so both the gradient and the press ripple follow
    // the 10dp corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(walletBrush)
            .clickable { onWalletClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 11.dp,
                    end = 23.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clip, then background, then padding puts the padding inside the orange tag. With the
            // row's start padding at 0dp and only the end corners rounded, the tag reads as a tab
            // flush with the card's left edge.
            Text(
                text = StringResources.getString(context, R.string.mine_wallet, currentLanguage),
                color = Color(0XFFFFFFFF),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(topStart = 0.dp, topEnd = 14.dp, bottomEnd = 14.dp, bottomStart = 0.dp)
                    )
                    .background(
                color = Color(0XFFFF9A4D)
            )
                    .padding(
        start = 22.dp,
        end = 8.dp,
        top = 1.dp,
        bottom = 1.dp
    )
            )
            // The whole card is clickable, so this arrow carries no handler of its own.
            Image(
                painter = painterResource(R.mipmap.btn_fanhui_black),
                contentDescription = null,
                modifier = Modifier.size(24.dp),

                contentScale = ContentScale.Fit
            )
        }

        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(43.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.mipmap.icon_jinbi),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = balance.toString(),
                        color = Color(0XFFA85B1F),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Divider between the two values, tinted to match the wallet gradient rather than
                // the grey used on the white cards.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(32.dp)
                        .background(
                color = Color(0XFFFFD699)
            )
        )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.mipmap.badge),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Fit

                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = goldBean.toString(),
                        color = Color(0XFFA85B1F),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = StringResources.getString(context, R.string.mine_gold, currentLanguage),
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    color = Color(0XFFA85B1F),
                    fontSize = 14.sp,

                    )

                Text(
                    text = StringResources.getString(context, R.string.mine_integral, currentLanguage),
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                    color = Color(0XFFA85B1F),
                    fontSize = 14.sp,

                    )
            }
        }
    }
}

// ---------- VIP 卡片 ----------
@Composable
private fun VipCard(
    modifier: Modifier = Modifier,
    isVip: Boolean,
    endTime: String,
    onVipClick: () -> Unit,
    onVipCardClick: (String) -> Unit,
    currentLanguage: Int
) {

    val context = LocalContext.current

    // The background art is picked by the same isVip flag that drives the texts and the click
    // target below.
    val backgroundRes = if (isVip) R.mipmap.vip_yes_bg else R.mipmap.vip_no_bg

    // For members a tap passes endTime to onVipCardClick. Non-members go to onVipClick with no
    // argument.
    Box(
        modifier = modifier
            .height(76.dp)
            .clickable { if (isVip) onVipCardClick(endTime) else onVipClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),

            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
        start = 65.dp
    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = 
                    if (isVip) StringResources.getString(context, R.string.mine_vip_is_member, currentLanguage)
                    else StringResources.getString(context, R.string.mine_vip_not_member, currentLanguage),
                color = Color(0XFFFFCD84),
                fontSize = 17.sp,
                fontWeight = FontWeight.Black
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = if (isVip) StringResources.getString(context, R.string.mine_vip_enjoy_benefits, currentLanguage)
                      else StringResources.getString(context, R.string.mine_vip_member_benefits, currentLanguage),
                color = Color(0XFFCCCCCC),
                fontSize = 12.sp
            )
        }
        // Repeats the card's own click logic, so tapping the label and tapping elsewhere on the
        // card lead to the same action.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(horizontal = 20.dp)
                .clickable {
                    if (isVip) onVipCardClick(endTime) else onVipClick()
                },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = if (isVip) StringResources.getString(context, R.string.mine_vip_renew, currentLanguage) else StringResources.getString(context, R.string.mine_vip_open_go, currentLanguage),
                color = Color(0XFF996633),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

// ---------- 最近语音动态 / 发布历史 ----------
@Composable
internal fun VoiceDynamicsCard(
    modifier: Modifier = Modifier,
    currentLanguage: Int,
    history: PostHistory?,
    onVoiceHistoryClick: () -> Unit
) {
    val context = LocalContext.current
    // Padding comes before clickable here, so only the area inside the 16dp inset responds to
    // taps. MenuItem orders them the other way round, so its padding is tappable too.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(16.dp)
            .clickable {
                onVoiceHistoryClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = StringResources.getString(context, R.string.mine_post_history, currentLanguage),
                    color = Color(0XFF333333),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                Image(
                    painter = painterResource(R.mipmap.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit
                )
            }

            // 历史发布内容展示
            Spacer(Modifier.height(6.dp))
            // With no history, only the title row is shown.
            history?.let { post ->
                Column(
                   modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    // 文本内容
                    if (!post.content.isNullOrEmpty()) {
                        // Missing or empty text draws nothing and also skips the 8dp gap that
                        // follows.
                        Text(
                            text = post.content,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFF333333),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(Modifier.height(8.dp))
                    }

                    // Types are checked in order: image, then video, then voice. The first match
                    // wins, and a post matching none draws only its text.
                    if (post.isImageType()) {
                        // 图片内容
                        val imageUrls = post.getImageUrls()
                        // An image post with an empty URL list draws nothing below the text.
                        if (imageUrls.isNotEmpty()) {
                            LazyRow(
                               modifier = Modifier.fillMaxWidth(),
                                state = rememberLazyListState(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                val visibleItems = imageUrls.take(1)
                                // Only the first URL is ever placed in the row, and remainingCount
                                // counts the rest. For three URLs, one image is shown with the
                                // overlay "+共3张". For a single URL, remainingCount is 0 and the
                                // plain image branch is used.
                                val remainingCount = imageUrls.size - 1

                                visibleItems.forEachIndexed { index, url ->
                                    item {
                                        // visibleItems holds at most one entry, so the index check
                                        // always matches and the choice rests on remainingCount
                                        // alone.
                                        if (index == visibleItems.lastIndex && remainingCount > 0) {
                                            // 如果是最后一个要显示的图片，显示+共x张效果
                                            Box(
                                                modifier = Modifier.size(80.dp)
                                            ) {
                                                AsyncImage(
                                                    model = url,
                                                    contentDescription = null,
                                                    modifier = Modifier
                                                        .size(80.dp)
                                                        .clip(RoundedCornerShape(4.dp)),
                                                    contentScale = ContentScale.Crop
                                                )
                                                Box(
                                                    modifier = Modifier
                                                        .fillMaxSize(),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    // remainingCount + 1 is the total number of images,
                                                    // not the number hidden. Four URLs give "+共4张".
                                                    Text(
                                                        text = "+共${remainingCount + 1}张",
                                                        color = Color.White,
                                                        fontSize = 12.sp,
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                }
                                            }
                                        } else {
                                            // 正常显示图片
                                            AsyncImage(
                                                model = url,
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .size(80.dp)
                                                    .clip(RoundedCornerShape(4.dp)),
                                                contentScale = ContentScale.Crop
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else if (post.isVideoType()) {
                        // 视频内容
                        Box(
                            modifier = Modifier
                                .size(80.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color(0xFF000000))
                        ) {
                            // 视频封面
                            if (!post.videoCover.isNullOrEmpty()) {
                                // Without a cover, the box's black background shows behind the
                                // play badge.
                                AsyncImage(
                                    model = post.videoCover,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                            
                            // 视频播放按钮
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(Alignment.Center)
                                    .clip(CircleShape)
                                    .background(Color.Black.copy(alpha = 0.6f)),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "▶",
                                    color = Color.White,
                                    fontSize = 10.sp
                                )
                            }
                        }
                    } else if (post.isVoiceType()) {
                        // 语音内容
                        VoicePlayerDisplay(
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}



// ---------- 语音播放显示组件 ----------
@Composable
private fun VoicePlayerDisplay(modifier: Modifier = Modifier) {
    val primaryGradient = Brush.horizontalGradient(
        colors = listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
    )

    // A 25dp corner radius on a 50dp-tall row makes both ends fully round.
    Row(
        modifier = modifier
            .width(250.dp) // 固定宽度
            .height(50.dp) // 固定高度
            .clip(RoundedCornerShape(25.dp)) // 椭圆形状
            .background(primaryGradient)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {


        // 声波波形显示区域
        VoiceWaveformDisplay(
            modifier = Modifier.weight(1f)
        )
    }
}


// ---------- 声波波形显示组件（展示） ----------
@Composable
private fun VoiceWaveformDisplay(modifier: Modifier = Modifier) {
    // 模拟声波动画数据（实际应该从音频文件或录音中动态获取）
    val waveformData = listOf(0.1f, 0.0f, 1.0f, 3.0f, 1.5f, 0.5f, 0.4f, 0.8f, 1.0f, 0.2f, 0.3f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
    
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // 左侧波形
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            waveformData.forEach { height ->
                val dynamicHeight = (10 * height * 0.5f).dp + 4.dp
                
                Box(
                    modifier = Modifier
                        .width(2.5.dp)
                        .height(
                            dynamicHeight.coerceAtLeast(
                                4.dp
                            )
                        )
                        .clip(RoundedCornerShape(1.25.dp))
                        .background(Color(0xFF333333))
                )
            }
        }
        Spacer(Modifier.width(6.dp))
        // 右侧波形
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws the same samples in the same order as the left half, so the two halves are
            // identical rather than mirrored.
            waveformData.forEach { height ->
                val dynamicHeight = (10 * height * 0.5f).dp + 4.dp
                
                Box(
                    modifier = Modifier
                        .width(2.5.dp)
                        .height(
                            dynamicHeight.coerceAtLeast(
                                4.dp
                            )
                        )
                        .clip(RoundedCornerShape(1.25.dp))
                        .background(Color(0xFF333333))
                )
            }
        }
        
        
    }
}



// ---------- 统计项（带徽章）----------
@Composable
private fun StatisticItemWithBadge(
    title: String,
    count: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Three items at 86dp plus two 1dp dividers take 260dp. With Arrangement.Start, any extra row
    // width stays at the end.
    Column(
        modifier = Modifier
            .width(86.dp)
            .fillMaxHeight()
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The badge text arrives as "+N". Kotlin's toInt accepts a leading plus sign, so "+0"
        // parses to 0 and hides the badge, while "+3" shows it. A string that does not parse as an
        // Int throws NumberFormatException during composition.
        if (count.toInt() > 0) {
            Box(
                modifier = Modifier
                    .height(13.dp)
                    .wrapContentWidth()
                    .padding(
                start = 25.dp
            )
                    .clip(
                        RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp, bottomEnd = 7.dp, bottomStart = 0.dp)
                    )
                    .background(
                        color = Color(0XFFFF7070)
                    )
                    .padding(horizontal = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                // Turning off font padding and trimming the line height on both sides keeps the
                // 10sp text inside the 13dp badge height.
                Text(
                    text = count,
                    color = Color.White,
                    fontSize = 10.sp,

                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Center,
                                trim = LineHeightStyle.Trim.Both
                            )
                        )
                )
            }

            
        } else {
            // Reserves the same 13dp the badge would take, so the number and label sit at the same
            // height whether or not a badge is shown.
            Spacer(Modifier.height(13.dp))
        }
        Spacer(Modifier.height(1.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = title,
                color = Color(0XFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            text = subtitle,
            color = Color(0XFFC1C1C1),
            fontSize = 12.sp
        )
        Spacer(Modifier.height(10.dp))
    }

}

// ---------- 菜单列表 ----------
@Composable
private fun MenuList(
    modifier: Modifier = Modifier,
    isRealName: Boolean,
    auditStatus: Int,
    certificationType: Int,
    realType: Int,
    onRealNameClick: (Int, Int, Int) -> Unit,
    onInviteClick: () -> Unit,
    onServiceClick: () -> Unit,
    onSettingClick: () -> Unit,
    currentLanguage: Int
) {
    // 语言为 2 时不显示认证状态
    val realNameText = if (currentLanguage == 2) {
        // Under language 2 the subtitle is null, and MenuItem then draws no subtitle text at all.
        null
    } else {
        // Maps auditStatus 1 to pending, 2 to passed and 3 to rejected. Any other value, including
        // 0, is shown as not certified.
        when (auditStatus) {
            1 -> {
                // 审核状态
                StringResources.getString(LocalContext.current, R.string.mine_auth_status_pending, currentLanguage)
            }

            2 -> {
                // 已认证
                StringResources.getString(LocalContext.current, R.string.mine_auth_status_passed, currentLanguage)
            }

            3 -> {
                // 认证失败
                StringResources.getString(LocalContext.current, R.string.mine_auth_status_rejected, currentLanguage)
            }

            else -> {
                // 未认证
                StringResources.getString(LocalContext.current, R.string.mine_auth_status_not, currentLanguage)
            }
        }
    }

    val context = LocalContext.current

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The raw auditStatus, certificationType and realType are forwarded unchanged, so the
        // destination decides its own flow from them.
        MenuItem(
            icon = R.mipmap.icon_shiming,
            title = StringResources.getString(context, R.string.mine_setting_auth, currentLanguage),
            subtitle = realNameText
        ) { onRealNameClick(auditStatus, certificationType, realType) }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = Color(0xFFE4E4E4)
        )
        MenuItem(
            icon = R.mipmap.icon_yaoqiu,
            title = StringResources.getString(context, R.string.mine_setting_invite, currentLanguage),
            subtitle = null,
            onClick = onInviteClick
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = Color(0xFFE4E4E4)
        )
        MenuItem(
            icon = R.mipmap.icon_kefu,
            title = StringResources.getString(context, R.string.mine_setting_service, currentLanguage),
            subtitle = null,
            onClick = onServiceClick
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = Color(0xFFE4E4E4)
        )
        MenuItem(
            icon = R.mipmap.icon_shezhi,
            title = StringResources.getString(context, R.string.mine_setting, currentLanguage),
            subtitle = null,
            onClick = onSettingClick
        )
    }
}

/**
 * One tappable menu row: an icon, a title, an optional grey subtitle and a trailing arrow.
 */
@Composable
private fun MenuItem(
    icon: Int,
    title: String,
    subtitle: String?,
    onClick: () -> Unit
) {
    // clickable sits before padding, so the tap target and ripple cover the full row including its
    // 16dp padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1f takes the remaining width, so the trailing arrow is always pushed to the end
        // of the row.
        Row(
           modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,

                    color = Color(0XFF333333),
                fontSize = 17.sp
            )
            Spacer(Modifier.width(3.dp))

            // A null subtitle leaves only the 3dp spacer after the title.
            subtitle?.let {
                Text(
                    text = it,
                    color = Color(0XFFC1C1C1),
                    fontSize = 12.sp
                )
            }
        }
        Image(
            painter = painterResource(R.mipmap.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

    }
}
