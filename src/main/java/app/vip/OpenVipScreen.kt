/*
 * Builds the screen for buying a VIP membership with Jetpack Compose: a gradient header, a banner
 * pager that advances by itself, a looping pager of VipCard offers, a list of benefits and a
 * footer with agreement links and a purchase button. OpenVipScreen reads uiState from
 * OpenVipViewModel and hands parts of it to the private composables below. When the card pager
 * lands on a page, that card's index goes back to the view model, which returns it as
 * selectedCardIndex for the purchase button. Purchases go through viewModel.startPurchase, and
 * success or error messages come back through uiState and are shown as toasts.
 */
package app.vip

import android.app.Activity
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.browse.DarkTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.VipCard
import com.ixvera.globalchat.feature.vip.viewmodel.OpenVipUiAction
import com.ixvera.globalchat.feature.vip.viewmodel.OpenVipViewModel
import localization.StringResources
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开通会员页面
 * 主布局使用 verticalScroll(scrollState)，协议+底部按钮用 Box 覆盖在底部
 */
@Composable
fun OpenVipScreen(
    viewModel: OpenVipViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onPurchase: (String, Double, String) -> Unit = { _, _, _ -> }
) {
    val context = LocalContext.current
    // Null when the composition is not hosted directly by an Activity. It is passed on to
    // startPurchase as is.
    val activity = context as? Activity
    // Every field read below comes from this snapshot, so a new uiState recomposes the screen with
    // the current language, cards, selection and login flag.
    val uiState by viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    
    // The count is fixed at three to match the three entries of bannerImages; the pager indexes
    // that list by page, so a larger count would run past the end of the list.
    val bannerPagerState = rememberPagerState(pageCount = { 3 })

    // Banner 图片列表：图片资源和语言字符串ID
    val bannerImages = remember {
        // Each pair holds an image resource and the string resource shown on that banner's caption
        // pill in BannerItem.
        listOf(
            R.mipmap.carousel_img1 to R.string.vip_banner_1,
            R.mipmap.carousel_img2 to R.string.vip_benefit_2,
            R.mipmap.carousel_img3 to R.string.vip_banner_3
        )
    }
    
    // Banner 自动滚动
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the loop starts once while this screen is in composition and is
        // cancelled when it leaves; the first wait keeps the first banner up for three seconds.
        delay(3000)
        while (true) {
            // Wraps to the start: on page 2 of 3 the next page is (2 + 1) % 3 = 0. Because
            // currentPage is read on every pass, a banner the user swiped to becomes the base for
            // the next step.
            val nextPage = (bannerPagerState.currentPage + 1) % bannerPagerState.pageCount
            // animateScrollToPage suspends until the animation ends, so the next three-second wait
            // counts from when the page has settled.
            bannerPagerState.animateScrollToPage(nextPage)
            delay(3000)
        }
    }
    
    // 处理成功/错误消息
    LaunchedEffect(uiState.successMessage, uiState.errorMessage) {
        // The effect reruns whenever either message changes. A success shows the fixed
        // restore_vip_success text instead of the message itself, clears the messages and then
        // leaves the screen through onBack.
        uiState.successMessage?.let {
            android.widget.Toast.makeText(context, StringResources.getString(context, R.string.restore_vip_success, uiState.currentLanguage), android.widget.Toast.LENGTH_SHORT).show()
            viewModel.clearMessages()
            onBack()
        }
        // Checked after the success branch, so if both messages are set, the error toast is still
        // shown in the same run.
        uiState.errorMessage?.let {
            android.widget.Toast.makeText(context, it, android.widget.Toast.LENGTH_SHORT).show()
            viewModel.clearMessages()
        }
    }
    
    // Two layers: the gradient header is drawn first, and the content box is drawn over it
    // starting 30dp below the status bar, so the banner sits on top of the gradient.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // 顶部背景
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
                    )
                )
        ) {
            // Stretched with FillBounds across the lower 151dp of the 337dp gradient.
            Image(
                painter = painterResource(id = R.mipmap.zhezhao),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(151.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillBounds
            )
            
            // 顶部导航栏
            DarkTopBar(title = StringResources.getString(context, R.string.vip_open_title, uiState.currentLanguage), onBack = onBack)
        }
        
        // 内容层：单一 verticalScroll 布局
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = 30.dp)
        ) {
            // The 120dp bottom padding is inside the scrolled content, so the last benefit rows
            // can scroll up past the footer that floats over the bottom of this box.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(bottom = 120.dp) // 为底部的按钮和协议防重叠留出安全高度
            ) {
                // Banner 轮播（固定高度 220dp）
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                ) {
                    // Here page runs from 0 to 2 and picks the image and caption pair from
                    // bannerImages.
                    HorizontalPager(
                        state = bannerPagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { page ->
                        BannerItem(
                            bannerRes = bannerImages[page].first,
                            textRes = bannerImages[page].second,
                            language = uiState.currentLanguage
                        )
                    }
                    
                    // 指示点
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // The dot for currentPage is solid white and the others are half
                        // transparent; currentPage changes with both the auto-scroll and user
                        // swipes.
                        repeat(bannerPagerState.pageCount) { index ->
                            Box(
                                modifier = Modifier
                                    .size(8.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if (index == bannerPagerState.currentPage) Color.White
                                        else Color.White.copy(alpha = 0.5f)
                                    )
                            )
                        }
                    }
                }
                
                Spacer(modifier = Modifier.height(5.dp))
                
                // Card 轮播（VipCardsCarousel 自带固定高度 350dp，不撑爆滚动容器）
                if (uiState.vipCards.isNotEmpty()) {
                    // Shown only once the view model has cards; each page the pager lands on
                    // reports its index in cards through UpdateSelectedCardIndex, which feeds
                    // selectedCardIndex in the footer.
                    VipCardsCarousel(
                        cards = uiState.vipCards,
                        language = uiState.currentLanguage,
                        onPageChanged = { page -> 
                            viewModel.onUiAction(OpenVipUiAction.UpdateSelectedCardIndex(page))
                        }
                    )
                }
                
                Spacer(modifier = Modifier.height(30.dp))
                
                // 权益标题
                Text(
                    text = StringResources.getString(context, R.string.vip_benefits_title, uiState.currentLanguage),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333)
                )
                
                Spacer(modifier = Modifier.height(15.dp))
                
                // 权益列表（直接作为主内容流的一部分）
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Six fixed rows, each pairing an icon with a benefit string in the current
                    // language.
                    BenefitItem(R.mipmap.vip_icon_1, StringResources.getString(context, R.string.vip_benefit_1, uiState.currentLanguage))
                    BenefitItem(R.mipmap.vip_icon_2, StringResources.getString(context, R.string.vip_benefit_2, uiState.currentLanguage))
                    BenefitItem(R.mipmap.vip_icon_3, StringResources.getString(context, R.string.vip_benefit_3, uiState.currentLanguage))
                    BenefitItem(R.mipmap.vip_icon_4, StringResources.getString(context, R.string.vip_benefit_4, uiState.currentLanguage))
                    BenefitItem(R.mipmap.vip_icon_5, StringResources.getString(context, R.string.vip_benefit_5, uiState.currentLanguage))
                    BenefitItem(R.mipmap.vip_icon_6, StringResources.getString(context, R.string.vip_benefit_6, uiState.currentLanguage))
                }
            }

            // 底部固定的协议和购买按钮（浮动于底部）
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color(0xFFF5F5F5))
                    .padding(horizontal = 20.dp)
                    .padding(top = 12.dp, bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 协议文本
                AgreementText(
                    language = uiState.currentLanguage,
                    onLinkClick = onLinkClick
                )

                Spacer(modifier = Modifier.height(10.dp))
                
                // 购买按钮
                val selectedCard = uiState.vipCards.getOrNull(uiState.selectedCardIndex)
                // selectedCard is null when the list is empty or the index falls outside it; a
                // logged-in tap then does nothing, and the button shows a saving of "0". A
                // logged-out tap only shows a login toast and starts no purchase.
                PurchaseButton(
                    card = selectedCard,
                    language = uiState.currentLanguage,
                    onClick = {
                        if (uiState.isLoggedIn) {
                            selectedCard?.let {
                                viewModel.startPurchase(activity, it, onPurchase)
                            }
                        } else {
                            android.widget.Toast.makeText(context, StringResources.getString(context, R.string.msg_please_login_first, uiState.currentLanguage), android.widget.Toast.LENGTH_SHORT).show()
                        }
                    },
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            }
        }
    }
}

/**
 * 协议文本
 */
@Composable
private fun AgreementText(
    language: Int,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val membership = StringResources.getString(context, R.string.vip_agreement_membership, language)
    val membersub = StringResources.getString(context, R.string.vip_agreement_membersub, language)
    // Builds one string from four runs: grey prefix text, the membership title in 《》 brackets,
    // grey joining text and the subscription title in brackets. Each title is wrapped in a string
    // annotation whose tag names it and whose value is the string later handed to onLinkClick.
    val agreementText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color(0xFF666666), fontSize = 10.sp)) {
            append(StringResources.getString(context, R.string.vip_agreement_prefix, language))
        }
        
        // 会员协议链接
        pushStringAnnotation(
            tag = "membership",
            annotation = "https://www.chatsite.example/yszc/member.html?languageType="
        )
        
        withStyle(style = SpanStyle(
            color = Color(0xFFFF6B35),
            fontSize = 10.sp,
            textDecoration = TextDecoration.Underline
        )) {
            append("《$membership》")
        }
        // pop closes the membership annotation, so the grey joining text after it carries no tag
        // and a tap on it opens nothing.
        pop()
        
        withStyle(style = SpanStyle(color = Color(0xFF666666), fontSize = 10.sp)) {
            append(StringResources.getString(context, R.string.vip_agreement_and, language))
        }
        
        // 会员订阅条款链接
        pushStringAnnotation(
            tag = "memberSub",
            annotation = "https://www.chatsite.example/yszc/subscription.html?languageType="
        )
        
        withStyle(style = SpanStyle(
            color = Color(0xFFFF6B35),
            fontSize = 10.sp,
            textDecoration = TextDecoration.Underline
        )) {
            append("《$membersub》")
        }
        pop()
    }
    
    // offset is the index of the tapped character. The annotations covering that single index are
    // looked up once per tag, so a tap on a title calls onLinkClick once with that title's value,
    // and a tap on plain text calls nothing.
    ClickableText(
        text = agreementText,
        modifier = modifier.fillMaxWidth(),
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = { offset ->
            agreementText.getStringAnnotations(tag = "membership", start = offset, end = offset)
                .firstOrNull()?.let { onLinkClick(it.item) }
            agreementText.getStringAnnotations(tag = "memberSub", start = offset, end = offset)
                .firstOrNull()?.let { onLinkClick(it.item) }
        }
    )
}

/**
 * Banner 项
 */
@Composable
private fun BannerItem(
    bannerRes: Int,
    @StringRes textRes: Int,
    language: Int
) {
    val context = LocalContext.current
    // The image fills the top 162dp of the 220dp pager slot, while the caption pill is aligned to
    // the bottom and lifted 30dp, which places it near the lower edge of the image. The 40dp side
    // padding makes the banner narrower than the pager page.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 40.dp)
    ) {
        Image(
            painter = painterResource(id = bannerRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(162.dp)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )
        
        // RoundedCornerShape(50) is a percentage, which gives the caption pill fully rounded ends;
        // the inner padding sets the pill's height around the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .align(Alignment.BottomCenter)
                .offset(y = (-30).dp)
                .background(color = Color(0xFFFF6B9D), shape = RoundedCornerShape(50))
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            Text(
                text = StringResources.getString(context, textRes, language),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * 权益项
 */
@Composable
private fun BenefitItem(
    icon: Int,
    text: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            fontSize = 14.sp,
            color = Color(0xFF333333)
        )
    }
}

/**
 * 购买按钮
 */
@Composable
private fun PurchaseButton(
    card: VipCard?,
    language: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Falls back to "0" when no card is selected, so the second line still reads as a saving.
    val savePrice = card?.savePriceText ?: "0"
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
                ),
                shape = RoundedCornerShape(10.dp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = StringResources.getString(context, R.string.vip_purchase_now, language),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
            // Joins the localized label, a fixed Unicode-escaped character and the saving text
            // with no spaces between them.
            Text(
                text = "${StringResources.getString(context, R.string.vip_saved, language)}\u00a5$savePrice",
                fontSize = 12.sp,
                color = Color.White
            )
        }
    }
}

/**
 * VIP 会员卡片
 */
@Composable
private fun VipCardItem(
    card: VipCard,
    isSelected: Boolean,
    language: Int,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    
    // The card keeps its 200x320dp layout size. graphicsLayer changes only how it is drawn, so an
    // unselected card shrinks to 90% around its centre and fades to 80% alpha without moving its
    // neighbours.
    Box(
        modifier = Modifier
            .width(200.dp)
            .height(320.dp)
            .graphicsLayer {
                val scale = if (isSelected) 1.0f else 0.9f
                scaleX = scale
                scaleY = scale
                alpha = if (isSelected) 1f else 0.8f
            }
            .clickable { onClick() }
    ) {
        // The card artwork is stretched over the whole box and clipped to 12dp corners; the price
        // and title are drawn on top of it.
        Image(
            painter = painterResource(id = R.mipmap.vipcard),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.FillBounds
        )
        
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // alignByBaseline puts both texts on one text baseline, so the 25sp symbol lines
                // up with the bottom of the 50sp price instead of being centred against it.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = "\uffe5",
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFFE0BB82),
                        modifier = Modifier.alignByBaseline()
                    )
                    Text(
                        text = card.vipPriceText,
                        fontSize = 50.sp,
                        fontWeight = FontWeight.Black,
                        color = Color(0xFFE0BB82),
                        modifier = Modifier.alignByBaseline()
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = card.vipTitle,
                    fontSize = 15.sp,
                    color = Color(0xFFB5986C),
                    fontWeight = FontWeight.Medium
                )
            }
        }
        
        // The savings badge appears only on the selected card and only when savePrice is above
        // zero. It is offset 10dp right and 10dp up, so it hangs past the card's top-right corner,
        // and its text is vip_save_price formatted with savePriceText.
        if (isSelected && card.savePrice > 0.0) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 10.dp, y = (-10).dp)
                    .background(
                        color = Color(0xFFFF7070),
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 12.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            ) {
                Text(
                    text = StringResources.getString(context, R.string.vip_save_price, language, card.savePriceText),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
        }
    }
}

/**
 * VIP 会员卡片列表轮播
 */
@Composable
internal fun VipCardsCarousel(
    cards: List<VipCard>,
    language: Int,
    onPageChanged: (Int) -> Unit
) {
    // This early return keeps every % cards.size below from dividing by zero.
    if (cards.isEmpty()) return
    
    val coroutineScope = rememberCoroutineScope()
    val actualPageCount = cards.size
    // A long virtual page range makes the pager look endless. With 4 cards there are 400 pages and
    // the pager starts at page 200, and 200 % 4 = 0, so the first card shows first with 200 pages
    // of room on each side.
    val virtualPageCount = actualPageCount * 100
    val initialPage = actualPageCount * 50
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { virtualPageCount })
    
    // Keyed on currentPage, so it runs once at the start and reports card 0, then runs again each
    // time the current page changes; for example, page 203 with 4 cards reports index 3.
    LaunchedEffect(pagerState.currentPage) {
        val actualPage = pagerState.currentPage % cards.size
        onPageChanged(actualPage)
    }
    
    Box(modifier = Modifier.fillMaxWidth().height(350.dp)) {
        // The 87.5dp padding on each side narrows each page toward the centre, so the neighbouring
        // cards show at the edges with 10dp between pages.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 87.5.dp),
            pageSpacing = 10.dp
        ) { page ->
            val actualIndex = page % cards.size
            val card = cards[actualIndex]
            // Selection is compared by virtual page, so only the centred copy is highlighted, even
            // when the same card also appears beside it.
            val isSelected = page == pagerState.currentPage
            VipCardItem(card, isSelected, language) {
                // Tapping a side card scrolls the pager to that virtual page; the change in
                // currentPage that follows runs the effect above and updates the selection.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(page)
                }
            }
        }
    }
}
