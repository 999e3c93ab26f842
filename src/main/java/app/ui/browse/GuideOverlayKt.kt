/*
 * Shows a four-step tutorial overlay that dims the screen and, on each step, explains one action
 * button and highlights a glowing copy of it at a position the caller supplies. GuideOverlay holds
 * the step index in remembered state and shows one page composable per step. Each page's Next
 * button advances the index, and the last page calls the caller's completion callback. Every page
 * shares one layout: a bordered hint card near the bottom, plus a row of four 66dp slots placed
 * from the pixel values centerX, leftX and rightX. Only one slot shows an icon, through
 * HighlightButtonWithGlow, and the rest are empty spacers. The row appears only once leftX and
 * rightX are both positive, so the hint card can show before the highlight does.
 */
@file:JvmName("GuideOverlayKt")

package app.ui.browse

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import localization.StringResources
import kotlin.math.roundToInt

/**
 * Entry point of the tutorial: the step index starts at 0 and moves 0→1→2→3 as each page's Next
 * button fires, and only the page for step 3 reaches onGuideComplete. The values centerX, leftX
 * and rightX are passed unchanged to every page.
 */
@Composable
fun GuideOverlay(
    language: Int,
    centerX: Float,
    leftX: Float,
    rightX: Float,
    onGuideComplete: () -> Unit,
    onButtonPositionUpdate: (Float) -> Unit
) {
    // Remembered, so the step survives recomposition and goes back to 0 only if the overlay leaves
    // composition and is added again. After the last step it stays at 3, so the fourth page keeps
    // showing until the caller stops composing the overlay.
    var currentPage by remember { mutableStateOf(0) }
    
    // Full-screen scrim at 70% black. The clickable has an empty handler and no indication, so it
    // takes taps on the dimmed area without a ripple and they do not reach the screen beneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }
    ) {
        // Any index outside 0..3 would show only the scrim, but the code here only ever sets 0
        // through 3.
        when (currentPage) {
            0 -> {
                // Step 0 highlights the fourth slot, which holds the like icon, and its card text
                // comes from guide_page3_text.
                GuidePage1Like(
                    language, centerX, leftX, rightX,
                    onGuideComplete = { currentPage = 1 }
                )
            }
            1 -> {
                // Step 1 highlights the third of the four slots.
                GuidePage2Voice(
                    language, centerX, leftX, rightX,
                    onGuideComplete = { currentPage = 2 }
                )
            }
            2 -> {
                // Step 2 highlights the second of the four slots.
                GuidePage3Dislike(
                    language, centerX, leftX, rightX,
                    onGuideComplete = { currentPage = 3 }
                )
            }
            // Here the press is passed to the caller instead of advancing the step.
            3 -> {
                // 最后一页：完成引导
                GuidePage4Undo(
                    language, centerX, leftX, rightX,
                    onGuideComplete = { onGuideComplete() }
                )
            }
        }
    }
}

// 第一页：喜欢按钮
@Composable
internal fun BoxScope.GuidePage1Like(
    language: Int,
    centerX: Float,
    leftX: Float,
    rightX: Float,
    onGuideComplete: () -> Unit
) {
    // Draws into the overlay's BoxScope, so the card can align to BottomCenter and the row to
    // TopStart of the full-screen box. The card text (guide_page3_text) and the Next label
    // (guide_next) are looked up through StringResources with the caller's language code.
    val context = LocalContext.current
    // Converts the pixel value rightX into the row width in dp; for example, rightX = 990f at
    // density 2.75 gives 360.dp.
    val density = LocalDensity.current

    // 提示文字放在底部
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(horizontal = 40.dp)
            .padding(bottom = 180.dp)
            .border(
                1.dp,
                Color(0xFF4A2A12),
                RoundedCornerShape(12.dp)
            )
            .background(Color.Black.copy(alpha = 0.85f), RoundedCornerShape(12.dp))
            .padding(horizontal = 24.dp, vertical = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order on the card matters: the 40dp side and 180dp bottom margins come first,
        // the border and 85% black fill sit inside them, and the 24dp/20dp padding after the fill
        // keeps the content away from the border.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // fillMaxWidth lets TextAlign.Center center each line across the card even though the
            // Column aligns its children to Start.
            Text(
                text = StringResources.getString(context, R.string.guide_page3_text, language),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Aligned to End, so Next sits at the right of the card; pressing it is the only way
            // this page calls onGuideComplete.
            TextButton(
                onClick = onGuideComplete,
                modifier = Modifier.align(Alignment.End)
            ) {
                Text(
                    text = StringResources.getString(context, R.string.guide_next, language),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
    
    // 按钮区域的高亮提示
    if (leftX > 0f && rightX > 0f) {
        // Reached only when both leftX and rightX are positive, so a zero value hides the row.
        // centerX is not checked, and 0f there just means no horizontal shift.
        val buttonsTopPadding = 10.dp
        val buttonsBottomPadding = 10.dp
        
        // 按钮容器宽度
        val buttonsContainerWidth = with(density) { rightX.toDp() }
        // Applied after the width, so it reduces the space the four slots share. With a 360dp
        // width, 344dp remain; 4 × 66dp = 264dp go to the slots, and SpaceBetween splits the other
        // 80dp into three gaps of about 26.7dp.
        val horizontalPadding = 8.dp
        
        // The offset takes its x from centerX and its y from leftX, both pixels rounded to whole
        // pixels. The 10dp top padding comes after the offset, so the slots start 10dp below that
        // point.
        Row(
            modifier = Modifier
                .width(buttonsContainerWidth)
                .align(Alignment.TopStart)
                .offset { IntOffset(centerX.roundToInt(), leftX.roundToInt()) }
                .padding(horizontal = horizontalPadding)
                .padding(top = buttonsTopPadding, bottom = buttonsBottomPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
            // 高亮按钮（喜欢按钮）
            HighlightButtonWithGlow(R.mipmap.home_icon_xihuan)
        }
    }
}

// 第二页：留言按钮
@Composable
internal fun BoxScope.GuidePage2Voice(
    language: Int,
    centerX: Float,
    leftX: Float,
    rightX: Float,
    onGuideComplete: () -> Unit
) {
    // Same card and row layout as GuidePage1Like. Here the card shows guide_page2_text, and the
    // lit icon is in the third of four slots.
    val context = LocalContext.current
    val density = LocalDensity.current

    // 提示文字放在底部
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(horizontal = 40.dp)
            .padding(bottom = 180.dp)
            .border(
                1.dp,
                Color(0xFF4A2A12),
                RoundedCornerShape(12.dp)
            )
            .background(Color.Black.copy(alpha = 0.85f), RoundedCornerShape(12.dp))
            .padding(horizontal = 24.dp, vertical = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = StringResources.getString(context, R.string.guide_page2_text, language),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            TextButton(
                onClick = onGuideComplete,
                modifier = Modifier.align(Alignment.End)
            ) {
                Text(
                    text = StringResources.getString(context, R.string.guide_next, language),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
    
    // 按钮区域的高亮提示
    if (leftX > 0f && rightX > 0f) {
        val buttonsTopPadding = 10.dp
        val buttonsBottomPadding = 10.dp
        
        // 按钮容器宽度
        val buttonsContainerWidth = with(density) { rightX.toDp() }
        val horizontalPadding = 8.dp
        
        // All four 66dp items are kept, including the empty ones, because the icon's x position
        // comes from the spacers before it and the SpaceBetween gaps. Removing a spacer changes
        // both the slot count and the gap width, which moves the icon.
        Row(
            modifier = Modifier
                .width(buttonsContainerWidth)
                .align(Alignment.TopStart)
                .offset { IntOffset(centerX.roundToInt(), leftX.roundToInt()) }
                .padding(horizontal = horizontalPadding)
                .padding(top = buttonsTopPadding, bottom = buttonsBottomPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
            // 高亮按钮（留言按钮）
            HighlightButtonWithGlow(R.mipmap.home_icon_liuyan)
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
        }
    }
}

// 第三页：不喜欢按钮
@Composable
internal fun BoxScope.GuidePage3Dislike(
    language: Int,
    centerX: Float,
    leftX: Float,
    rightX: Float,
    onGuideComplete: () -> Unit
) {
    // Same structure with guide_page4_text. The icon is in the second slot, so its left edge sits
    // at 8dp of padding plus 66dp plus one SpaceBetween gap from the row's offset start.
    val context = LocalContext.current
    val density = LocalDensity.current

    // 提示文字放在底部
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(horizontal = 40.dp)
            .padding(bottom = 180.dp)
            .border(
                1.dp,
                Color(0xFF4A2A12),
                RoundedCornerShape(12.dp)
            )
            .background(Color.Black.copy(alpha = 0.85f), RoundedCornerShape(12.dp))
            .padding(horizontal = 24.dp, vertical = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = StringResources.getString(context, R.string.guide_page4_text, language),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            TextButton(
                onClick = onGuideComplete,
                modifier = Modifier.align(Alignment.End)
            ) {
                Text(
                    text = StringResources.getString(context, R.string.guide_next, language),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
    
    // 按钮区域的高亮提示
    if (leftX > 0f && rightX > 0f) {
        val buttonsTopPadding = 10.dp
        val buttonsBottomPadding = 10.dp
        
        // 按钮容器宽度
        val buttonsContainerWidth = with(density) { rightX.toDp() }
        val horizontalPadding = 8.dp
        
        Row(
            modifier = Modifier
                .width(buttonsContainerWidth)
                .align(Alignment.TopStart)
                .offset { IntOffset(centerX.roundToInt(), leftX.roundToInt()) }
                .padding(horizontal = horizontalPadding)
                .padding(top = buttonsTopPadding, bottom = buttonsBottomPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
            // 高亮按钮（不喜欢按钮）
            HighlightButtonWithGlow(R.mipmap.home_icon_buxihuan)
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
        }
    }
}

// 第四页：撤销按钮
@Composable
internal fun BoxScope.GuidePage4Undo(
    language: Int,
    centerX: Float,
    leftX: Float,
    rightX: Float,
    onGuideComplete: () -> Unit
) {
    // Same structure with guide_page1_text. The lit icon is the first slot, sitting against the
    // row's 8dp left padding, and this page's Next button reaches the overlay's completion
    // callback instead of advancing a step.
    val context = LocalContext.current
    val density = LocalDensity.current

    // 提示文字放在底部
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .padding(horizontal = 40.dp)
            .padding(bottom = 180.dp)
            .border(
                1.dp,
                Color(0xFF4A2A12),
                RoundedCornerShape(12.dp)
            )
            .background(Color.Black.copy(alpha = 0.85f), RoundedCornerShape(12.dp))
            .padding(horizontal = 24.dp, vertical = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = StringResources.getString(context, R.string.guide_page1_text, language),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            TextButton(
                onClick = onGuideComplete,
                modifier = Modifier.align(Alignment.End)
            ) {
                Text(
                    text = StringResources.getString(context, R.string.guide_next, language),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
    
    // 按钮区域的高亮提示
    if (leftX > 0f && rightX > 0f) {
        val buttonsTopPadding = 10.dp
        val buttonsBottomPadding = 10.dp
        
        // 按钮容器宽度
        val buttonsContainerWidth = with(density) { rightX.toDp() }
        val horizontalPadding = 8.dp
        
        // With the icon first and the spacers after it, the icon's position depends only on the
        // offset and padding, not on the gap width.
        Row(
            modifier = Modifier
                .width(buttonsContainerWidth)
                .align(Alignment.TopStart)
                .offset { IntOffset(centerX.roundToInt(), leftX.roundToInt()) }
                .padding(horizontal = horizontalPadding)
                .padding(top = buttonsTopPadding, bottom = buttonsBottomPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // 高亮按钮（撤销按钮）
            HighlightButtonWithGlow(R.mipmap.home_icon_chexiao)
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
            // 占位
            Spacer(modifier = Modifier.size(66.dp))
        }
    }
}

/**
 * 高亮按钮（带发光效果）
 */
@Composable
internal fun HighlightButtonWithGlow(imageRes: Int) {
    // A fixed 66dp box. The glow canvas is drawn first and the icon image second, so the image
    // paints over the halo. The canvas gets an 8dp blur whose edge treatment uses CircleShape, so
    // the blurred glow is clipped to a circle. The image is scaled with Fit, keeping its aspect
    // ratio within 66dp, and has no content description.
    Box(
        modifier = Modifier.size(66.dp),
        contentAlignment = Alignment.Center
    ) {
        // 发光效果
        Canvas(
            modifier = Modifier
                .size(90.dp)
                .blur(8.dp, edgeTreatment = BlurredEdgeTreatment(CircleShape))
        ) {
            // One hue at three alphas. The circles below are all centered on the canvas and drawn
            // smallest first, so the larger see-through rings paint over the core and the center
            // gets the most stacked color.
            val centerColor = Color(0xFF20D2F2).copy(alpha = 0.95f)
            val midColor = Color(0xFF20D2F2).copy(alpha = 0.6f)
            // The radii are raw pixel values, not dp, so the halo covers less of the 66dp icon on
            // denser screens; at density 3, the 40f outer ring is about 13.3dp in radius.
            val outerColor = Color(0xFF20D2F2).copy(alpha = 0.3f)
            
            // 中心亮色
            drawCircle(
                color = centerColor,
                radius = 18f
            )
            // 中间过渡
            drawCircle(
                color = midColor,
                radius = 28f
            )
            // 外围淡色
            drawCircle(
                color = outerColor,
                radius = 40f
            )
        }
        // 按钮图片
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(66.dp),
            contentScale = ContentScale.Fit
        )
    }
}
