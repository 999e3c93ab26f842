/*
 * Builds a centred column for the sheet body from one PointsMallItem: the card's name, its detail
 * picture when one is set, each benefit string on its own line, and a gradient button. The
 * button's label formats the card's points cost, and a tap goes straight to onWithdraw. The
 * composable keeps no state of its own, so everything shown follows the item passed in.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.PointsMallItem

/**
 * Content of the bottom sheet for a VIP card in the points mall: its name, detail image and
 * benefits, and the button that exchanges the points for it.
 */
@Composable
fun MemberBenefitsBottomSheet(
    item: PointsMallItem,
    index: Int,
    onWithdraw: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = item.name, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
        // An empty detailImg skips the picture altogether, so no blank 160dp gap is left.
        if (item.detailImg.isNotEmpty()) {
            AsyncImage(
                model = item.detailImg,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                contentScale = ContentScale.Fit
            )
        }
        item.items.forEach { benefit ->
            Text(text = benefit, fontSize = 14.sp, color = Color(0xFF666666))
        }
        // Column spacing adds 8dp on each side of this spacer, so the button sits 24dp below the
        // last benefit.
        Spacer(modifier = Modifier.height(8.dp))
        // Clipping before the background rounds the gradient's corners, and clickable comes after
        // both so the whole 50dp rounded box takes the tap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Brush.horizontalGradient(listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))))
                .clickable(onClick = onWithdraw),
            contentAlignment = Alignment.Center
        ) {
            // The label is the points_mall_exchange_now string formatted with item.pointsNum.
            Text(
                text = stringResource(R.string.points_mall_exchange_now, item.pointsNum),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Together with the 8dp spacing and the column's 10dp bottom padding, this leaves 38dp
        // under the button.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
