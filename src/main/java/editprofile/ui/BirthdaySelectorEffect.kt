/*
 * Reruns only when maxDay changes, so a day of 31 with a new maxDay of 28 reports 28 through
 * onSelected.
 */
package editprofile.ui

import androidx.compose.runtime.Composable

/**
 * 当日期大于当月最大天数时自动修正
 */
@Composable
private fun BirthdaySelectorEffect(day: Int, maxDay: Int, onSelected: (Int) -> Unit) {
    androidx.compose.runtime.LaunchedEffect(maxDay) {
        if (day > maxDay) {
            onSelected(maxDay)
        }
    }
}
