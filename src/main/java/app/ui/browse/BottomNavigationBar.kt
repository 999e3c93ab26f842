/*
 * Draws the home screen's bottom bar as one row of equal-width cells, one per HomeTab in
 * declaration order. Each cell reports its tab through onTabSelected. The caller owns the
 * selection and passes it back as selectedTab, so a tap changes nothing on screen until the caller
 * recomposes with the new tab. Labels come from tabLabel in the given language, and only the
 * MESSAGE cell can carry the unread badge.
 */
package app.ui.browse

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import localization.StringResources

/**
 * The home screen's bottom bar: one item per [HomeTab]; the message item carries the IM unread
 * count as a badge. Labels follow [language].
 */
@Composable
fun BottomNavigationBar(
    selectedTab: HomeTab,
    onTabSelected: (HomeTab) -> Unit,
    language: Int,
    totalUnreadCount: Long,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
) {
    // The context is read once here and handed to tabLabel, which is not composable and so cannot
    // read LocalContext itself.
    val context = LocalContext.current
    // Order matters here: the background comes before navigationBarsPadding, so it also fills the
    // system navigation area, while height(56.dp) sizes only the part above that inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .navigationBarsPadding()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HomeTab.values().forEach { tab ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { onTabSelected(tab) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = tabLabel(context, tab, language),
                    color = if (tab == selectedTab) Color(0xFFFF9A4D) else Color(0xFF999999),
                    fontSize = 12.sp,
                    fontWeight = if (tab == selectedTab) FontWeight.Medium else FontWeight.Normal
                )
                // A count of zero or less shows no badge. A count from 1 to 99 shows the number,
                // and 100 or more shows "99+", so 250 gives "99+".
                if (tab == HomeTab.MESSAGE && totalUnreadCount > 0) {
                    Text(
                        text = if (totalUnreadCount > 99) "99+" else totalUnreadCount.toString(),
                        color = Color.White,
                        fontSize = 10.sp,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 4.dp, end = 8.dp)
                            .background(Color(0xFFFF3B30), CircleShape)
                            .padding(horizontal = 5.dp)
                    )
                }
            }
        }
    }
}

/**
 * The when is used as an expression over the enum, so it must be exhaustive: a new HomeTab fails
 * to compile until it gets a string here.
 */
private fun tabLabel(context: Context, tab: HomeTab, language: Int): String = StringResources.getString(
    context,
    when (tab) {
        HomeTab.HOME -> R.string.home_tab_home
        HomeTab.DISCOVER -> R.string.home_tab_discover
        HomeTab.SQUARE -> R.string.home_tab_square
        HomeTab.MESSAGE -> R.string.home_tab_message
        HomeTab.MINE -> R.string.home_tab_mine
    },
    language
)
