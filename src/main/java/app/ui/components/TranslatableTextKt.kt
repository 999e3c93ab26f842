/*
 * Renders a text block with an inline control and, when a second text is supplied, a collapsible
 * section that shows it. The first row holds the main text followed by either a spinner with a
 * localized label or a tappable icon that fires onClick. When fallbackText is non-null, that
 * control is skipped and the lower section takes over. The expanded flag seeds remembered local
 * state, and each toggle updates that state and reports the new value through onToggle.
 */
@file:JvmName("TranslatableTextKt")

package app.ui.components

import localization.StringResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R

/**
 * The color parameter tints the main text and backgroundColor tints the second text, while
 * language is passed to every localized label lookup; FlowRow needs the ExperimentalLayoutApi
 * opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("TranslatableText")
fun TranslatableText(
    text: String,
    fallbackText: String?,
    isEnabled: Boolean,
    language: Int,
    onClick: () -> Unit,
    expanded: Boolean = true,
    onToggle: ((Boolean) -> Unit)? = null,
    color: Color = Color(0xFF333333),
    backgroundColor: Color = Color(0xFF666666),
    fontSize: androidx.compose.ui.unit.TextUnit = 17.sp,
    lineHeight: androidx.compose.ui.unit.TextUnit = 25.sp,
    modifier: Modifier = Modifier
) {
    // StringResources.format needs this context for the localized labels below.
    val context = LocalContext.current

    Column(modifier = modifier) {
        // FlowRow lets the control wrap onto a new line when the text already fills the width.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // An empty text emits nothing here, and the check further down also drops the 3 dp
            // gap, so the control starts the row.
            if (text.isNotEmpty()) {
                Text(
                    text = text,
                    fontSize = fontSize,
                    lineHeight = lineHeight,
                    color = color
                )
            }
            // Returning from the FlowRow lambda ends the row after the text, so a present second
            // text hides both the spinner and the icon.
            if (fallbackText != null) {
                return@FlowRow
            }
            if (text.isNotEmpty()) {
                Spacer(modifier = Modifier.width(3.dp))
            }
            // When isEnabled is true the row shows only the spinner and its label, so the
            // clickable icon cannot be tapped again until the flag turns false.
            if (isEnabled) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Color(0xFFFFC02E),
                        strokeWidth = 2.dp
                    )
                    Text(
                        text = StringResources.format(context, R.string.voice_post_translating, language),
                        fontSize = 14.sp,
                        color = Color(0xFF999999)
                    )
                }
            } else {
                // Modifier order matters: clip comes before background, border and clickable so
                // the tint and touch feedback stay inside the circle, and the final padding insets
                // the icon by 1 dp.
                Box(
                    modifier = Modifier
                        .size(25.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFC1C1C1).copy(alpha = 0.2f))
                        .border(1.dp, Color(0xFFFF9A4D), CircleShape)
                        .clickable { onClick() }
                        .padding(1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.mipmap.fany_icon),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                }
            }
        }
        // The divider and the expand or collapse link appear only when a second text exists.
        if (fallbackText != null) {
            // remember has no key, so expanded only sets the starting state, and later changes to
            // that parameter are ignored while this call stays in composition.
            val localExpanded = remember { mutableStateOf(expanded) }
            if (localExpanded.value) {
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFE0E0E0))
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = fallbackText,
                    fontSize = fontSize,
                    lineHeight = lineHeight,
                    color = backgroundColor,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(4.dp))
                // remember(onToggle) rebuilds the click lambda only when onToggle changes, and
                // since localExpanded is the same remembered object, the cached lambda still flips
                // the current state.
                Text(
                    text = StringResources.format(context, R.string.voice_post_collapse_translation, language),
                    fontSize = 12.sp,
                    color = Color(0xFF999999),
                    modifier = Modifier.clickable(onClick = remember(onToggle) { { localExpanded.value = false; onToggle?.invoke(false) } })
                )
            } else {
                Spacer(modifier = Modifier.height(4.dp))
                // Tapping expands the section again and reports true, and when onToggle is null
                // only the local state changes.
                Text(
                    text = StringResources.format(context, R.string.voice_post_view_translation, language),
                    fontSize = 12.sp,
                    color = Color(0xFF999999),
                    modifier = Modifier.clickable(onClick = remember(onToggle) { { localExpanded.value = true; onToggle?.invoke(true) } })
                )
            }
        }
    }
}
