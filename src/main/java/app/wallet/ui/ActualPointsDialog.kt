/*
 * Shows the confirmation UI for a points-mall item, chosen by item.type. Type 1 opens a
 * full-height modal bottom sheet holding MemberBenefitsBottomSheet, and every other type shows
 * RedPacketWithdrawDialog. On both paths, confirming calls onDismiss first and then onConfirm, so
 * the caller closes the UI before handling the choice.
 */
package app.wallet.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.data.model.ThirdPartyBindDetail

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActualPointsDialog(
    item: PointsMallItem,
    index: Int,
    detail: ThirdPartyBindDetail? = null,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    onAction: (Int) -> Unit = {},
) {
    if (item.type == 1) {
        // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open
        // stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp,
            ),
            containerColor = Color.White,
        ) {
            // Withdrawing from this sheet always reports method 0, because this path offers no
            // choice of method.
            MemberBenefitsBottomSheet(
                item = item,
                index = index,
                onWithdraw = {
                    onDismiss()
                    onConfirm(0)
                },
            )
        }
    } else {
        // The method picked in the dialog is forwarded unchanged to onConfirm, and onAction is
        // passed straight through.
        RedPacketWithdrawDialog(
            item = item,
            index = index,
            detailData = detail,
            onDismiss = onDismiss,
            onConfirm = { method ->
                onDismiss()
                onConfirm(method)
            },
            onAction = onAction,
        )
    }
}
