/*
 * Builds a VIP renewal screen in Compose: a gradient header with an overlay image and a top bar,
 * and over it a scrolling column with an icon, an expiry label, a price pill, six benefit rows and
 * a renew button. Header and content are sibling children of one Box. Content is declared second,
 * so it draws on top of the header and starts 56.dp below the status bar. Every visible string
 * except the price comes from getString with the same context and language. BenefitItem draws each
 * benefit row.
 */
package app.vip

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

import localization.getString
import app.ui.browse.DarkTopBar

import com.ixvera.globalchat.R

/**
 * Stateless screen: the caller supplies price, language and both callbacks, and the only state held
 * here is the scroll position. The defaults render an empty price and pass 0 as language.
 */
@Composable
fun RenewVipScreen(
    price: String = "",
    language: Int = 0,
    onBack: () -> Unit = {},
    onRenewClick: () -> Unit = {}
) {
    // One context from LocalContext is shared by all getString calls below, so every label
    // resolves against the same resources.
    val context = LocalContext.current
    // remember keeps the scroll offset across recompositions, and verticalScroll on the content
    // column reads and updates it.
    val scrollState = rememberScrollState()
    // Orange on the left to yellow on the right, used only by the header. The renew button builds
    // an equal brush inline rather than reusing this one.
    val gradient = Brush.horizontalGradient(
        listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
    )

    // Box stacks its children in order. The 337.dp header is drawn first, and the content box is
    // laid over it. Below the header, the light grey background shows through.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // Header
        Box(
            Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(gradient)
        ) {
            // FillBounds stretches the image to full width by 151.dp whatever its aspect ratio. It
            // is pinned to the header's bottom edge and declared before DarkTopBar, so the top bar
            // draws above it.
            Image(
                painterResource(R.mipmap.zhezhao),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(151.dp)
                    .align(Alignment.BottomEnd)
            )

            // The title is looked up with the same language as the body text, and the back action
            // is passed through untouched.
            DarkTopBar(
                title = getString(context, R.string.vip_renew_title, language),
                onBack = onBack
            )
        }

        // Content
        Box(
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = 56.dp)
        ) {
            // The column fills the space left below the status bar and the 56.dp offset. Anything
            // taller than that space scrolls. Children align to Start, and the icon overrides this
            // with CenterHorizontally.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // VIP Icon
                Image(
                    painterResource(R.mipmap.vip_icon_ok),
                    contentDescription = null,
                    modifier = Modifier
                        .size(211.dp)
                        .align(Alignment.CenterHorizontally)
                )

                // Fixed gaps of 20, 15, 15 and 15 dp separate the icon, expiry label, price pill
                // and benefits title.
                Spacer(Modifier.height(20.dp))

                // Expire time
                Text(
                    text = getString(context, R.string.vip_expire_time, language),
                    color = Color(0xFF333333),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )

                Spacer(Modifier.height(15.dp))

                // Price
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(0xFFFFD5E7), Color(0xFFFFFFFF))
                            )
                        )
                        .padding(vertical = 9.dp, horizontal = 9.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Modifier order on the enclosing Box decides the look. The 40.dp padding
                    // comes before clip and background, so the pink-to-white pill is inset from
                    // the edges, and the 9.dp padding after background adds space inside the pill.
                    // The price string is shown exactly as passed.
                    Text(
                        text = price,
                        color = Color(0xFFFF9A4D),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Spacer(Modifier.height(15.dp))

                // Benefits Title
                Text(
                    text = getString(context, R.string.vip_benefits_title, language),
                    color = Color(0xFF333333),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )

                Spacer(Modifier.height(15.dp))

                // Benefits List
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Icon and string resources are paired by matching index, 1 to 6. Rows are
                    // spaced 10.dp apart by the column's arrangement.
                    BenefitItem(
                        iconRes = R.mipmap.vip_icon_1,
                        text = getString(context, R.string.vip_benefit_1, language)
                    )
                    BenefitItem(
                        iconRes = R.mipmap.vip_icon_2,
                        text = getString(context, R.string.vip_benefit_2, language)
                    )
                    BenefitItem(
                        iconRes = R.mipmap.vip_icon_3,
                        text = getString(context, R.string.vip_benefit_3, language)
                    )
                    BenefitItem(
                        iconRes = R.mipmap.vip_icon_4,
                        text = getString(context, R.string.vip_benefit_4, language)
                    )
                    BenefitItem(
                        iconRes = R.mipmap.vip_icon_5,
                        text = getString(context, R.string.vip_benefit_5, language)
                    )
                    BenefitItem(
                        iconRes = R.mipmap.vip_icon_6,
                        text = getString(context, R.string.vip_benefit_6, language)
                    )
                }

                // A larger 40.dp gap sets the button apart from the benefit list.
                Spacer(Modifier.height(40.dp))

                // Renew Button
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp)
                        .height(50.dp)
                        .background(
                            Brush.horizontalGradient(listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))),
                            RoundedCornerShape(10.dp)
                        )
                        .clickable { onRenewClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // clickable comes after background in the Box modifiers, so the whole
                    // 50.dp-high area inside the 40.dp margins responds to taps. A tap only calls
                    // onRenewClick, and the screen itself changes nothing.
                    Text(
                        text = getString(context, R.string.vip_renew_now, language),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // A 30.dp trailing spacer leaves room under the button at the end of the scroll
                // range.
                Spacer(Modifier.height(30.dp))
            }
        }
    }
}

/**
 * Draws one benefit row: a 24.dp icon, a 12.dp gap, then 14.sp dark grey text, centred vertically.
 * The row fills the available width, so the text is laid out in whatever width remains after the
 * icon and gap.
 */
@Composable
private fun BenefitItem(iconRes: Int, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description, so it is treated as decorative and only the
        // text beside it carries the benefit.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = text,
            color = Color(0xFF333333),
            fontSize = 14.sp
        )
    }
}
