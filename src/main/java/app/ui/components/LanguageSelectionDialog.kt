/*
 * Shows a bottom sheet with a snapping wheel of language names and, on confirm, passes the chosen
 * numeric language code to onLanguageSelected and then closes. LanguageSelectionDialog builds the
 * code-to-label list and holds the working choice as a list index. WheelPicker reports the
 * centered row's index each time scrolling stops. Only the confirm button turns that index back
 * into a code, while cancel and sheet dismissal call onDismiss without reporting a selection. All
 * visible text is fetched through StringResources with currentLanguageCode passed in.
 */
package app.ui.components

import localization.StringResources
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import kotlin.math.abs

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSelectionDialog(
    currentLanguageCode: Int,
    onLanguageSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // The codes are not contiguous, since 4 is absent and Uzbek (5) sits at index 4, so wheel
    // position follows list order, not the code. The list is rebuilt when currentLanguageCode
    // changes, so its labels are fetched again.
    val languages = remember(currentLanguageCode) {
        listOf(
            Pair(0, StringResources.getString(context, R.string.settings_language_simplified_chinese, currentLanguageCode)),
            Pair(1, StringResources.getString(context, R.string.settings_language_english, currentLanguageCode)),
            Pair(2, StringResources.getString(context, R.string.settings_language_russian, currentLanguageCode)),
            Pair(3, StringResources.getString(context, R.string.settings_language_kazakh, currentLanguageCode)),
            Pair(5, StringResources.getString(context, R.string.settings_language_uzbek, currentLanguageCode))
        )
    }

    // Map language code to list index
    val initialIndex = remember(currentLanguageCode) {
        // An unknown code makes indexOfFirst return -1, which is clamped to 0 so the wheel opens
        // on the first entry; for example, code 5 maps to index 4 and code 4 maps to 0.
        languages.indexOfFirst { it.first == currentLanguageCode }.coerceAtLeast(0)
    }

    // This state is not keyed on currentLanguageCode, so it keeps its last value across such
    // changes until the wheel reports again. The wheel itself is only given initialIndex as its
    // starting position.
    val selectedIndex = remember { mutableIntStateOf(initialIndex) }

    // The cached lambda reads selectedIndex when clicked rather than when remembered, so confirm
    // always uses the most recently reported row. It notifies the caller before dismissing.
    val itemClick = remember(onLanguageSelected, languages, onDismiss) {
        {
            onLanguageSelected(languages[selectedIndex.intValue].first)
            onDismiss()
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = Color.White,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        tonalElevation = 0.dp,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(230.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header with cancel and confirm buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp)
                    .background(Color.White),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel button
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = StringResources.getString(context, R.string.login_cancel, currentLanguageCode,),
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                }

                // Title
                Text(
                    text = StringResources.getString(context, R.string.login_select_language, currentLanguageCode),
                    color = Color(0xFF333333),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )

                // Confirm button
                TextButton(
                    onClick = itemClick,
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = StringResources.getString(context, R.string.login_sure, currentLanguageCode),
                        color = Color(0xFFFF9A4D),
                        fontSize = 14.sp
                    )
                }
            }

            HorizontalDivider(
                thickness = 0.5.dp,
                color = Color(0xFFEEEEEE)
            )

            // Wheel Picker
            WheelPicker(
                items = languages.map { it.second },
                selectedIndex = initialIndex,
                onItemSelected = remember<(Int) -> Unit> { { selectedIndex.intValue = it } },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(175.dp)
            )
        }
    }
}

/**
 * Picker component for language selection.
 */
@Composable
private fun WheelPicker(
    items: List<String>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // These values must agree with the 175dp height the dialog gives the picker, because the
    // padding is computed from totalHeight rather than measured.
    val itemHeight = 44.dp
    val totalHeight = 175.dp
    // (175 - 44) / 2 = 65.5dp above and below the items lets the first and last rows scroll into
    // the middle 44dp band.
    val centerItemPadding = (totalHeight - itemHeight) / 2

    // Making the selected item the first visible one at offset 0, with the top content padding,
    // places it in the center band on first layout.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = selectedIndex,
        initialFirstVisibleItemScrollOffset = 0
    )

    // Index of the visible item closest to the viewport center
    val currentIndex by remember {
        // Wrapping this in derivedStateOf means readers recompose only when the nearest index
        // changes, not on every scrolled pixel.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            // Before the first layout pass there are no visible items, so the index passed in is
            // used.
            if (visibleItems.isEmpty()) {
                selectedIndex
            } else {
                // The viewport midpoint is compared with each item's center (offset plus half its
                // size), and the item with the smallest absolute gap wins.
                val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
                visibleItems.minByOrNull { abs(it.offset + it.size / 2 - viewportCenter) }?.index
                    ?: selectedIndex
            }
        }
    }

    // Update selected index when scrolling stops
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts whenever the scroll flag flips but reports only when it becomes
        // false. It also reports once on first composition, because the list starts idle.
        if (!listState.isScrollInProgress) {
            // Because a snapping fling ends before the flag clears, the reported index is the row
            // the wheel settled on.
            onItemSelected(currentIndex)
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Selection indicator behind center item
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .background(Color(0x08000000))
        )

        // Flings settle on an item instead of stopping between rows, which keeps the
        // nearest-to-center calculation unambiguous.
        val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                vertical = centerItemPadding
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior
        ) {
            items(items.size) { index ->
                val distanceFromCenter = abs(index - currentIndex)

                // Opacity falls with distance from the live center row, to 0.5 for neighbours and
                // 0.3 for the rest; for example, with currentIndex 2, row 4 gets 0.3.
                val alpha = when (distanceFromCenter) {
                    0 -> 1.0f
                    1 -> 0.5f
                    else -> 0.3f
                }

                // The highlight follows the row currently nearest the center, so it moves during a
                // drag before anything is reported or confirmed.
                val isSelected = index == currentIndex

                // wrapContentHeight centers the line of text vertically inside the fixed 44dp row,
                // so the row height stays equal to itemHeight.
                Text(
                    text = items[index],
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .alpha(alpha),
                    color = if (isSelected) Color(0xFFFF9A4D) else Color(0xFF333333),
                    fontSize = if (isSelected) 18.sp else 14.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
