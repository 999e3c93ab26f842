/*
 * Shows a modal success dialog made of a cream rounded card with a bold orange title and grey body
 * text, a badge image pulled up over the card's top edge, and a close image. Tapping the close
 * image calls onDismiss, as does any dismiss request from Dialog, such as a back press or a tap
 * outside. The dialog keeps no state of its own, so the caller decides when to stop showing it.
 * The preview renders it on black with sample text.
 */
@file:JvmName("VipSuccessDialogKt")

package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.ixvera.globalchat.R

@Composable
fun VipSuccessDialog(
    title: String,
    content: String,
    onDismiss: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 50dp vertical padding sits outside the clip and background, so it leaves
                // empty space above and below the visible card. The badge and close image are
                // drawn into that space after being shifted up.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp, vertical = 50.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFFFF9EB))
                ) {
                    // The 60dp top padding keeps the title below the badge that overlaps the
                    // card's upper edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 60.dp, end = 24.dp, bottom = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = title,
                            color = Color(0xFFFF9A4D),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            text = content,
                            color = Color(0xFF666666),
                            fontSize = 14.sp
                        )
                    }
                }
                // Badge pulled up so it overlaps the top of the card
                Image(
                    painter = painterResource(R.mipmap.vip_ok_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                        .offset(y = (-310).dp)
                )
                // offset moves only where an image is drawn, not its layout slot. The Column still
                // stacks the card, a 120dp badge slot, this 16dp gap and the 48dp button slot in
                // that order, and the negative offsets alone place the images over the card.
                Spacer(modifier = Modifier.height(16.dp))
                // clickable comes after offset in the chain, so the touch target moves up 170dp
                // together with the drawn close image.
                Image(
                    painter = painterResource(R.mipmap.btn_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .offset(y = (-170).dp)
                        .clickable(onClick = onDismiss)
                )
            }
        }
    }
}

@Composable
@Preview(backgroundColor = 0xFF000000, showBackground = true)
private fun VipSuccessDialogPreview() {
    VipSuccessDialog(
        title = "Congratulations! You are now a member!",
        content = "Membership expires on: 2026-03-23 10:09:23",
        onDismiss = {}
    )
}
