/*
 * Builds the gift panel as a dialog: a header with the gold balance and a recharge link, a
 * four-column grid of GiftItem cells, and a send button. The chosen gift lives only in this
 * dialog's remembered state. GiftItem clicks set it and the send button reads it, so nothing is
 * selected each time the dialog enters composition. The gift data, the loading flag and the gold
 * count all come from the caller, and every action goes back through its callbacks.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.Gift
import localization.StringResources

/**
 * The gift panel: the gifts in a grid, the sender's gold and a send button. Sending keeps the
 * panel open, so the gold shown falls once the caller has reloaded [userGold]. [language] is the
 * language the texts are shown in. [onSendGift] gets the chosen gift and the count (one per send).
 */
@Composable
fun GiftSelectorDialog(
    giftList: List<Gift>,
    isLoadingGifts: Boolean,
    userGold: Int,
    language: Int,
    onDismiss: () -> Unit,
    onSendGift: (Gift, Int) -> Unit,
    onRecharge: () -> Unit,
) {
    val context = LocalContext.current
    // The selection is kept after sending, so tapping send again sends the same gift once more
    // without picking it anew.
    val selected = remember { mutableStateOf<Gift?>(null) }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color.White).padding(16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // userGold fills the gold string's argument, so the balance shown changes only
                // when the caller passes a new value.
                Text(
                    text = StringResources.getString(context, R.string.gift_panel_gold, language, userGold),
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                )
                Text(
                    text = StringResources.getString(context, R.string.gift_panel_recharge, language),
                    modifier = Modifier.clickable { onRecharge() }.padding(4.dp),
                    color = Color(0xFFFF9A4D),
                    fontSize = 15.sp,
                )
            }
            Spacer(Modifier.height(12.dp))
            // The spinner replaces the grid only while nothing has loaded yet. A reload with gifts
            // already present keeps the old grid on screen.
            if (isLoadingGifts && giftList.isEmpty()) {
                Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color(0xFFFFC02E))
                }
            } else {
                // The grid has a fixed height of 240dp, so gifts that do not fit scroll inside it
                // and the send button stays in view.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.fillMaxWidth().height(240.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Keying by id keeps each cell's identity across reloads. The selection is
                    // matched by id rather than by object, so a reloaded list of new Gift
                    // instances still shows the chosen one outlined.
                    items(giftList, key = { it.id }) { gift ->
                        // Named as the chat names a sent gift.
                        GiftItem(gift, gift.nameIn(language) ?: gift.giftName, selected.value?.id == gift.id, { selected.value = gift })
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            // With no gift chosen the button is grey and clickable(enabled = false) drops taps.
            // Once a gift is chosen, a tap sends it with a count of 1.
            Text(
                text = StringResources.getString(context, R.string.gift_panel_send, language),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(if (selected.value != null) Color(0xFFFF9A4D) else Color(0xFFCCCCCC))
                    .clickable(enabled = selected.value != null) { selected.value?.let { onSendGift(it, 1) } }
                    .padding(vertical = 10.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
        }
    }
}

/** One gift in the grid: picture, [name] and price in gold; outlined while selected. */
@Composable
fun GiftItem(gift: Gift, name: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The border is always drawn, transparent when the cell is unselected, so a cell keeps the
    // same size whether or not it is outlined.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, if (selected) Color(0xFFFF9A4D) else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so screen readers skip the picture and read the name below
        // it.
        AsyncImage(model = gift.giftUrl, contentDescription = null, modifier = Modifier.size(48.dp))
        Text(text = name, color = Color(0xFF333333), fontSize = 12.sp)
        Text(text = gift.giftPrice.toInt().toString(), color = Color(0xFF999999), fontSize = 11.sp)
    }
}

/** The gift button of a profile or post: a rounded label that opens the gift panel. */
@Composable
fun GiftIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "") {
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFFFFC02E))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = Color.White,
        fontSize = 14.sp,
    )
}
