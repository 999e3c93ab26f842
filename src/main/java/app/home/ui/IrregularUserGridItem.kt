/*
 * Builds the item content for a lazy list that shows three user lists side by side as a staggered
 * three-column grid. The returned lambda takes a row index and reads the element at that same
 * index from users, usersA and usersB for the left, middle and right columns. A column whose list
 * is shorter than the index stays blank for that row. The middle column always sits 40dp lower
 * than the outer two, which keeps the staggered look across rows.
 */
package app.home.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.data.model.HomeUser

/**
 * The click callbacks are passed to every card unchanged, and spacing arrives as a plain number
 * that is converted to dp for each card.
 */
fun IrregularUserGridItem(
    users: ArrayList<HomeUser>,
    spacing: Float,
    cardType: Int,
    onUserClick: (HomeUser) -> Unit,
    onUserLongClick: (HomeUser) -> Unit,
    usersA: ArrayList<HomeUser>,
    usersB: ArrayList<HomeUser>
): (@Composable LazyItemScope.(Int) -> Unit) {
    // Runs once per list item; weight(1f) on each Box splits the width left after the 12dp side
    // padding and 12dp gaps into three equal columns.
    return { index ->
            // 三列容器，中列下移，形成交错式床位感。
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
                verticalAlignment = androidx.compose.ui.Alignment.Top
            ) {
                // 左列：轻微靠上
                androidx.compose.foundation.layout.Box(
                    modifier = androidx.compose.ui.Modifier
                        .weight(1f)
                        .padding(top = if (index == 0) 28.dp else 0.dp),
                    contentAlignment = androidx.compose.ui.Alignment.TopCenter
                ) {
                    // When the user is missing, the Box stays empty but still takes its weight, so
                    // the other two columns do not shift sideways.
                    if (index < users.size) {
                        androidx.compose.foundation.layout.Column(
                            modifier = androidx.compose.ui.Modifier.padding(bottom = 24.dp),
                            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                        ) {
                            // The 24dp bottom padding under each card sets the vertical gap to the
                            // next row.
                            UserCard(users[index], spacing.dp, cardType, {onUserClick(users[index])}, { onUserLongClick(users[index]) })
                        }
                    }
                }

                // 中列：下移，形成交错式床位
                androidx.compose.foundation.layout.Box(
                    modifier = androidx.compose.ui.Modifier
                        .weight(1f)
                        .padding(top = if (index == 0) 68.dp else 40.dp),
                    contentAlignment = androidx.compose.ui.Alignment.TopCenter
                ) {
                    // Example: on the first row the middle card starts at 68dp against 28dp for
                    // the sides, and on later rows at 40dp against 0dp, so the offset is 40dp in
                    // both cases.
                    if (index < usersA.size) {
                        androidx.compose.foundation.layout.Column(
                            modifier = androidx.compose.ui.Modifier.padding(bottom = 24.dp),
                            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                        ) {
                            UserCard(usersA[index], spacing.dp, cardType, {onUserClick(usersA[index])}, { onUserLongClick(usersA[index]) })
                        }
                    }
                }

                // 右列：与左列相同的轻微偏移
                androidx.compose.foundation.layout.Box(
                    modifier = androidx.compose.ui.Modifier
                        .weight(1f)
                        .padding(top = if (index == 0) 28.dp else 0.dp),
                    contentAlignment = androidx.compose.ui.Alignment.TopCenter
                ) {
                    if (index < usersB.size) {
                        androidx.compose.foundation.layout.Column(
                            modifier = androidx.compose.ui.Modifier.padding(bottom = 24.dp),
                            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                        ) {
                            // All three columns share the same callbacks, so the caller can tell
                            // cards apart only by the HomeUser each one receives.
                            UserCard(usersB[index], spacing.dp, cardType, {onUserClick(usersB[index])}, { onUserLongClick(usersB[index]) })
                        }
                    }
                }
            }
        }
}
