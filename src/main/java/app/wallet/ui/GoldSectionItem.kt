/*
 * Draws one dated group of gold records: a grey date caption followed by one GoldRecordItem per
 * record, stacked in a plain Column with no spacing of its own.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.data.model.GoldRecord

/** One day of the gold detail list: the date, then that day's records. */
@Composable
fun GoldSectionItem(date: String, records: List<GoldRecord>) {
    Column {
        Text(
            text = date,
            fontSize = 13.sp,
            color = Color(0xFF999999),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // Records keep the order of the list passed in; an empty list leaves only the date
        // caption.
        records.forEach { GoldRecordItem(it) }
    }
}
