/*
 * Renders a customer-service page in Jetpack Compose: a gradient header with artwork, then
 * scrolling white cards that show platform details, a phone number and a WeChat id, each contact
 * with a copy link. The screen reads one state object from the view model and picks what to draw
 * from it: an error message with a retry button, the cards built from serviceInfo, or nothing. A
 * dimmed loading overlay goes on top whenever isLoading is set. The card composables take plain
 * strings and a language code, and they report copy taps back only through onCopy, which the
 * screen routes to copyToClipboard.
 */
package app.ui.lambda2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.CustomerServiceInfo
import com.ixvera.globalchat.feature.service.viewmodel.CustomerServiceViewModel
import app.ui.components.LoadingView
import localization.getLocalizedString
import app.ui.browse.CommonTopBar

@Composable
fun CustomerServiceScreen(
    onBack: () -> Unit = {},
    viewModel: CustomerServiceViewModel = hiltViewModel()
) {
    // The context is used both for localized string lookups and for reaching the system clipboard
    // when a copy link is tapped.
    val context = LocalContext.current
    // This is a delegated read of the view model's state flow, so every new emission recomposes
    // the screen and each read of uiState below returns the latest value.
    val uiState by viewModel.uiState.collectAsState()

    // 渐变色
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFF58B2D), // #F58B2D
            Color(0xFFFFC02E)  // #FFC02E
        )
    )

    // Children of this Box are drawn in order: the header is painted first, the scrolling content
    // over it, and the loading overlay last, above everything.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)), // #F5F5F5
        contentAlignment = Alignment.TopStart
    ) {
        // 渐变背景 + 弧形遮罩 (高度 337dp, 图标 149dp, 遮罩 151dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(gradientBrush)
        ) {
            // 顶部导航栏
            CommonTopBar(
                getLocalizedString(context, R.string.service_title, uiState.currentLanguage),
                onBack,
                Color.Transparent,
                Color.White,
                backIcon = R.mipmap.ic_back_white
            )

            // This Box fills what is left of the 337dp header below the top bar, so the 151dp arc
            // image aligned to its bottom ends exactly where the gradient ends.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // 头部图标 img_bg：149dp，右边 10dp，上边 5dp
                Image(
                    painter = painterResource(R.mipmap.img_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 5.dp, end = 10.dp)
                        .size(149.dp)
                        .align(Alignment.TopEnd),
                    contentScale = ContentScale.Fit
                )

                // 弧形遮罩 zhezhao：底部对齐，高 151dp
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

        // 内容区域 (顶部 margin 190dp)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 190.dp)
        ) {
            // Scrolling applies only inside the region below the 190dp top padding. The header
            // stays fixed while the cards move over its lower part: it spans 337dp and the content
            // starts at 190dp, an overlap of 147dp. The 10dp horizontal padding gives each card
            // the full width minus 20dp.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With this spacer the first card starts 210dp from the top of the screen, which
                // is 127dp above the header's bottom edge.
                Spacer(modifier = Modifier.height(20.dp))

                // The order of branches matters. A non-null error hides the cards even if
                // serviceInfo is still present, and when both are null the column shows only the
                // top spacer.
                when {
                    // 错误状态
                    uiState.error != null -> {
                        // 错误提示
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(400.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The localized load-failed text is only a fallback for when error
                                // reads as null at this point; otherwise the message from the view
                                // model is shown unchanged.
                                Text(
                                    text = uiState.error ?: getLocalizedString(context, R.string.service_load_failed, uiState.currentLanguage),
                                    fontSize = 14.sp,
                                    color = Color(0xFF999999)
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                // Retry is handed to the view model, and the screen switches
                                // branches again only once a new state arrives through uiState.
                                TextButton(onClick = { viewModel.retry() }) {
                                    Text(
                                        text = getLocalizedString(context, R.string.service_retry, uiState.currentLanguage),
                                        fontSize = 14.sp,
                                        color = Color(0xFFFF9A4D)
                                    )
                                }
                            }
                        }
                    }

                    // 正常显示内容（即使loading也显示已有数据）
                    uiState.serviceInfo != null -> {
                        // The branch condition already checked serviceInfo, but Kotlin does not
                        // smart-cast through a delegated property like uiState, so the non-null
                        // assertion is needed to get a non-null local.
                        val info = uiState.serviceInfo!!

                        // 1. 公司信息卡片
                        CompanyInfoCard(info = info, lang = uiState.currentLanguage)

                        // The 10dp gaps between cards match the 10dp side padding of the column.
                        Spacer(modifier = Modifier.height(10.dp))

                        // 2. 客服电话卡片
                        ServicePhoneCard(
                            phone = info.platformPhone,
                            workingHours = info.workingHours,
                            lang = uiState.currentLanguage,
                            onCopy = { phone ->
                                copyToClipboard(context, phone)
                            }
                        )

                        Spacer(modifier = Modifier.height(10.dp))

                        // 3. 微信客服卡片
                        WeChatServiceCard(
                            wechat = info.platformWx,
                            lang = uiState.currentLanguage,
                            onCopy = { wx ->
                                copyToClipboard(context, wx)
                            }
                        )

                        // 底部留白
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }

        // 加载中覆盖层
        if (uiState.isLoading) {
            // The overlay covers the whole screen with 50% black, including the header and any
            // cards, so data already on screen stays visible but dimmed while loading.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}

/**
 * 公司信息卡片
 */
@Composable
internal fun CompanyInfoCard(
    info: CustomerServiceInfo,
    lang: Int
) {
    // The context is needed only to resolve the localized labels of the four rows.
    val context = LocalContext.current

    // clip comes before background so the white fill takes the 12dp rounded corners, and the
    // padding comes after so it insets the rows inside the white area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 平台名称
        InfoRow(
            label = getLocalizedString(context, R.string.service_company_name, lang),
            value = info.platformName
        )

        // The 16dp gaps separate the four rows. Values are shown as given, so an empty string
        // yields a row with only its label.
        Spacer(modifier = Modifier.height(16.dp))

        // 网址
        InfoRow(
            label = getLocalizedString(context, R.string.service_website, lang),
            value = info.website
        )

        Spacer(modifier = Modifier.height(16.dp))

        // 邮箱
        InfoRow(
            label = getLocalizedString(context, R.string.service_email, lang),
            value = info.email
        )

        Spacer(modifier = Modifier.height(16.dp))

        // 地址
        InfoRow(
            label = getLocalizedString(context, R.string.service_address, lang),
            value = info.addr
        )
    }
}

/**
 * 信息行（标签在左，值在右）
 * 文字颜色: #333333
 */
@Composable
internal fun InfoRow(
    label: String,
    value: String
) {

    // The label keeps its natural width and the value takes all the remaining width through
    // weight(1f), so a long website or address wraps inside the right part instead of pushing the
    // label. With no spacer between them, the value text starts directly where the label ends.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 标签
        Text(
            text = label,
            modifier = Modifier.wrapContentWidth(),
            color = Color(0xFF333333),
            fontSize = 17.sp,  // 17pt（标签）
            fontWeight = FontWeight.Normal
        )

        // 值
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = Color(0xFF333333),
            fontSize = 17.sp,  // 17pt
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * 客服电话卡片
 * 高度自适应内容，宽度为全屏宽度减去左右10dp
 * 卡片背景是白色的，圆角12dp
 * 图片在右侧，电话作为内容居左
 */
@Composable
internal fun ServicePhoneCard(
    phone: String,
    workingHours: String,
    lang: Int,
    onCopy: (String) -> Unit
) {
    // The context is used to look up the title, the copy link and the image description in the
    // given language.
    val context = LocalContext.current

    // The image is the second child of this Box, so it draws over the text column at the card's
    // right end, centered vertically, with Fit keeping its aspect ratio.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // 主要内容（居左）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题和工作时间（水平排列）
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = getLocalizedString(context, R.string.service_phone, lang),
                    color = Color(0xFF333333),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(modifier = Modifier.width(5.dp))
                // The working hours sit 5dp after the title at a smaller, lighter size, and the
                // string is passed through as is.
                Text(
                    text = workingHours,
                    color = Color(0xFFC1C1C1),
                    fontSize = 12.sp
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // 电话和复制按钮（水平排列）
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The phone text has no weight, so the copy link follows it 23dp to the right on
                // the same row and shifts with the length of the number.
                Text(
                    text = phone,
                    color = Color(0xFF333333),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.width(23.dp))

                // The copy link is plain text made clickable, so a tap anywhere within its text
                // bounds triggers the copy.
                Text(
                    text = getLocalizedString(context, R.string.service_copy, lang),
                    color = Color(0xFFFF9A4D),
                    fontSize = 12.sp,
                    modifier = Modifier.clickable {
                        // The exact displayed number is passed back, and the caller decides where
                        // it goes; here that is the system clipboard.
                        onCopy(phone)
                    }
                )
            }
        }

        // 图片（右侧居中）
        Image(
            painter = painterResource(R.mipmap.img_kefu),
            contentDescription = getLocalizedString(context, R.string.service_customer_service, lang),
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * 微信客服卡片
 * 高度自适应内容，宽度为全屏宽度减去左右10dp
 * 距离上面电话卡片是10dp
 * 图片在右侧，微信作为内容居左
 */
@Composable
internal fun WeChatServiceCard(
    wechat: String,
    lang: Int,
    onCopy: (String) -> Unit
) {
    // The context is used to look up the title, the copy link and the image description in the
    // given language.
    val context = LocalContext.current

    // Because clip is applied to this Box, children drawn past its rounded edges are cut off. That
    // matters for the image shifted 10dp to the right below, whose overhang is trimmed at the
    // card's edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // 主要内容（居左）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题（微信客服）
            Text(
                text = getLocalizedString(context, R.string.service_wechat, lang),
                color = Color(0xFF333333),
                fontSize = 17.sp
            )

            Spacer(modifier = Modifier.height(16.dp))

            // 微信号和复制按钮（水平排列）
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // As in the phone card, the id has no weight, so the copy link's position depends
                // on the id's length.
                Text(
                    text = wechat,
                    color = Color(0xFF333333),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.width(23.dp))

                Text(
                    text = getLocalizedString(context, R.string.service_copy, lang),
                    color = Color(0xFFFF9A4D),
                    fontSize = 12.sp,
                    modifier = Modifier.clickable {
                        // The displayed WeChat id is sent unchanged to onCopy.
                        onCopy(wechat)
                    }
                )
            }
        }

        // 图片（右侧居中，向右偏移10dp）
        Image(
            painter = painterResource(R.mipmap.icon_weix),
            contentDescription = getLocalizedString(context, R.string.service_wechat_content, lang),
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
                .offset(x = 10.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/** Puts [text] on the clipboard (the phone number or the WeChat id of a card's copy button). */
private fun copyToClipboard(context: Context, text: String) {
    // The clipboard service is fetched from the passed Context on each call, and the cast assumes
    // this service name yields a ClipboardManager.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The string "customer_service" is only the ClipData label, not part of the copied content.
    // The plain-text clip replaces whatever the primary clip held before.
    clipboard.setPrimaryClip(ClipData.newPlainText("customer_service", text))
}
