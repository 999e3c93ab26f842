package app.wallet.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.lambda2.PointsConfirmLambda
import app.vip.DomesticNavigationLambda
import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.data.model.ThirdPartyBindDetail
import feature.square.ui.ActionClickHandler

@Composable
fun ActualPointsDialog(
    item: PointsMallItem,
    index: Int,
    detail: ThirdPartyBindDetail? = null,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    onAction: (Int) -> Unit = DomesticNavigationLambda(3),
) {
    // Type 1 shows a member-benefits bottom sheet; any other type shows the red-packet withdraw
    // dialog.
    if (item.type == 1) {
        // skipPartiallyExpanded opens the sheet fully expanded, with no half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Only the top corners are rounded, since the sheet rises from the bottom edge.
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
            MemberBenefitsBottomSheet(
                item = item,
                index = index,
                onWithdraw = ActionClickHandler(
                    lambdaIndex = 3,
                    onDismiss = onDismiss,
                    onConfirmPoints = onConfirm,
                ),
            )
        }
    } else {
        // Only this branch uses detail and onAction; the bottom-sheet branch ignores them.
        RedPacketWithdrawDialog(
            item = item,
            index = index,
            detailData = detail,
            onDismiss = onDismiss,
            onConfirm = PointsConfirmLambda(
                lambdaIndex = 1,
                onDismiss = onDismiss,
                onConfirmPoints = onConfirm,
            ),
            onAction = onAction,
        )
    }
}
