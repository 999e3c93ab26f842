/*
 * Feeds the home bottom navigation bar from Compose state holders; reading each value here makes
 * this composable recompose when any of them changes.
 */
package app.home.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.browse.BottomNavigationBar
import app.ui.browse.HomeTab

@Composable
fun BottomNavigationBarContent(
    selectedTab: MutableState<HomeTab>,
    intState: MutableState<Int>,
    badgeCount: State<Long>
) {
    BottomNavigationBar(
        selectedTab = selectedTab.value,
        onTabSelected = remember(selectedTab) { { tab: HomeTab -> selectedTab.value = tab } },
        language = intState.value,
        totalUnreadCount = badgeCount.value
    )
}
