/*
 * Decides whether to show an app update prompt and renders it as a Material 3 alert dialog.
 * CheckVersionUpdate compares the version number in info with the caller's index, then either
 * hands off to VersionUpdateDialog or calls onDismiss. The dialog repeats that check, so it can
 * also be called directly. When musted equals 1 the update is forced: back presses and outside
 * taps are ignored, the later button is dropped and a warning line is added. Release notes are
 * split into lines at certain punctuation and shown in a scrollable area with a height cap.
 */
@file:JvmName("VersionUpdateDialogKt")

package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.VersionInfo
import java.util.regex.Pattern

/**
 * 版本检查对话框
 */
@Composable
fun CheckVersionUpdate(
    info: VersionInfo?,
    index: Int,
    count: Int,
    onDismiss: () -> Unit,
    onConfirm: (() -> Unit)? = null
) {
    // A null info draws nothing and does not call onDismiss, so the caller gets no callback in
    // that case.
    if (info == null) return
    // Only a strictly newer version shows the dialog. For example, version 12 with index 11 shows
    // it, while index 12 calls onDismiss.
    if (info.version > index) {
        VersionUpdateDialog(info, index, count, onDismiss, onConfirm)
    } else {
        onDismiss()
    }
}

/**
 * 版本更新对话框
 */
@Composable
fun VersionUpdateDialog(
    info: VersionInfo,
    index: Int,
    count: Int,
    onDismiss: () -> Unit,
    onConfirm: (() -> Unit)? = null
) {
    // Read once from the composition and reused for every string lookup and for the confirm
    // action.
    val context = LocalContext.current
    
    // 如果不需要更新，不显示对话框
    if (info.version <= index) {
        // Same rule as in CheckVersionUpdate, so a direct call with an up-to-date index also emits
        // no dialog and reports dismissal instead.
        onDismiss()
        return
    }
    
    // 是否强制升级（musted == 1 表示强制升级）
    val isForce = info.musted == 1
    
    // onDismissRequest fires on back press or a tap outside the dialog. Forced mode swallows it,
    // so the dialog can only close through its buttons.
    AlertDialog(
        onDismissRequest = { if (!isForce) onDismiss() },
        confirmButton = {
            TextButton(
                // onConfirm if given, else the app's store listing; in force mode the dialog stays
                // open after confirming.
                onClick = StoreRedirectAction(onConfirm, context, count, isForce, onDismiss)
            ) {
                // count is passed as the extra argument to every StringResources lookup in this
                // dialog.
                Text(
                    text = StringResources.getString(
                        context,
                        R.string.settings_update_now,
                        count
                    ),
                    fontSize = 16.sp,
                    color = Color(0xFFFF9A4D),
                    fontWeight = FontWeight.Medium
                )
            }
        },
        // 强制升级时不显示"稍后"按钮
        dismissButton = if (!isForce) {
            {
                TextButton(
                    onClick = onDismiss
                ) {
                    Text(
                        text = StringResources.getString(
                            context,
                            R.string.settings_update_later,
                            count
                        ),
                        fontSize = 16.sp,
                        color = Color(0xFF999999)
                    )
                }
            }
        } else {
            // A null dismissButton makes AlertDialog show only the confirm button.
            null
        },
        title = {
            Text(
                text = StringResources.getString(
                    context, 
                    R.string.settings_update_available,
                    count
                ),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 版本号
                Text(
                    text = "v${info.name}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFFFF9A4D)
                )
                
                Spacer(modifier = Modifier.height(12.dp))
                
                // 更新内容（可滚动）
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 手动分行内容
                    var formattedContent = info.content
                    // Blank notes skip formatting and are shown exactly as they arrived.
                    if (!formattedContent.isBlank()) {
                        // 先将中文分号"；"替换为换行
                        var content = formattedContent.replace("；", "\n")
                        // 再将"。"和";"后面有空格且后面是数字和点的情况，每一部分都换行
                        val pattern = Pattern.compile("([。;])\\s+(?=\\d+\\.)")
                        // The lookahead keeps the number in place, and $1 puts the punctuation
                        // back before the newline. For example, "Fix crash; 2. Faster load"
                        // becomes "Fix crash;" then "2. Faster load" on the next line.
                        content = pattern.matcher(content).replaceAll("$1\n")
                        // Trimming removes any newline left at either end, for example from a
                        // trailing full-width semicolon.
                        formattedContent = content.trim()
                    }
                    
                    Text(
                        text = formattedContent,
                        fontSize = 14.sp,
                        color = Color(0xFF666666),
                        lineHeight = 20.sp
                    )
                }
                
                // The notes column above uses weight with fill set to false inside a column capped
                // at 400dp. Long notes therefore scroll while this hint stays visible below them,
                // and short notes shrink the dialog.
                if (isForce) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = StringResources.getString(
                            context,
                            R.string.settings_update_force_hint,
                            count
                        ),
                        fontSize = 12.sp,
                        color = Color(0xFFFF5252)
                    )
                }
            }
        }
    )
}
