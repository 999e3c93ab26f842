/*
 * Renders a consent row made of an image checkbox and a localized sentence with two tappable
 * links, one for the user agreement and one for the privacy policy. The format string is first
 * filled with marker tokens. It is then rebuilt into an AnnotatedString in which each link span
 * carries a "URL" annotation of "user" or "privacy". Text reports its layout into shared state.
 * AgreementLinkClickHandler reads that state on each tap to open a link or to toggle the checkbox.
 * The checked value is owned by the caller and changes only through onCheckedChange.
 */
package app.auth.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R

/**
 * 协议复选框和文本组件
 */
@Composable
fun AgreementCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onUserAgreementClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    language: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    
    // 从 strings.xml 获取文本
    val agreementFormat = StringResources.getString(context, R.string.login_agreement_format, language)
    val userAgreementText = StringResources.getString(context, R.string.login_user_registration_agreement, language)
    val privacyPolicyText = StringResources.getString(context, R.string.login_privacy_policy, language)
    
    // 构建带样式的文本注解
    val annotatedText = remember(agreementFormat, userAgreementText, privacyPolicyText) {
        // Rebuilt only when one of the three localized strings changes, so recomposition for a new
        // checked value reuses the same AnnotatedString.
        buildAnnotatedString {
            // 找到占位符的位置
            val userPlaceholder = "[[USER]]"
            val privacyPlaceholder = "[[PRIVACY]]"
            // The marker tokens are passed as the format's arguments in order, so the place each
            // one lands in the translated sentence shows where its link belongs.
            val formattedText = agreementFormat.format(userPlaceholder, privacyPlaceholder)
            val parts = formattedText.let { formatted ->
                val userIndex = formatted.indexOf(userPlaceholder)
                // indexOf takes the first occurrence. A marker the format never emits gives -1 and
                // is dropped, so that link is simply left out.
                val privacyIndex = formatted.indexOf(privacyPlaceholder)
                // Sorting by position lets translations put the privacy link before the user link.
                // With privacy at 5 and user at 20, the privacy span is appended first.
                listOf(
                    userIndex to userAgreementText,
                    privacyIndex to privacyPolicyText
                ).filter { it.first != -1 }.sortedBy { it.first }
            }
            
            var currentIndex = 0
            parts.forEach { (placeholderIndex, text) ->
                // 普通文本
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF333333),
                        fontSize = 12.sp
                    )
                ) {
                    // This is the plain text between the previous marker's end and this marker's
                    // start. For "Agree [[USER]] and [[PRIVACY]]", the first pass takes 0..6
                    // ("Agree ") and the second takes 14..19 (" and ").
                    val normalText = formattedText.substring(currentIndex, placeholderIndex)
                    append(normalText)
                }
                
                // 链接文本
                pushStringAnnotation(
                    tag = "URL",
                    annotation = if (text == userAgreementText) "user" else "privacy"
                )
                // The annotation pushed above covers exactly this appended link text, so its range
                // matches the link's characters in the built string, not the marker's.
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF2BA5FF),
                        fontSize = 12.sp
                    )
                ) {
                    append(text)
                }
                // Closes the annotation so that later plain text falls outside the link range and
                // a tap there toggles the checkbox.
                pop()
                
                // Advances past the marker inside formattedText (8 or 11 characters), not past the
                // link text. In the example above, 6 + 8 gives 14.
                currentIndex = placeholderIndex +
                    if (text == userAgreementText) userPlaceholder.length else privacyPlaceholder.length
            }
            
            // 剩余的普通文本
            if (currentIndex < formattedText.length) {
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF333333),
                        fontSize = 12.sp
                    )
                ) {
                    // Appends whatever follows the last marker. In the example, 19 + 11 = 30
                    // equals the length, so nothing is appended.
                    append(formattedText.substring(currentIndex))
                }
            }
        }
    }
    
    // Stays null until the first layout pass, and the tap handler ignores taps while it is null.
    val state = remember { mutableStateOf<TextLayoutResult?>(null) }
    
    // Top alignment plus the checkbox's 2dp top padding keeps the box level with the first text
    // line when the sentence wraps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // 自定义复选框
        ImageCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            size = 18.dp,
            modifier = Modifier.padding(top = 2.dp)
        )
        
        Spacer(modifier = Modifier.width(8.dp))
        
        Text(
            text = annotatedText,
            modifier = Modifier
                .weight(1f)
                // Keyed on checked, so a tap on the text toggles from the current value.
                .pointerInput(checked) {
                    // The handler gets this scope, both link callbacks and the current checked
                    // value, so it can tell link taps from taps on plain text.
                    detectTapGestures(
                        onTap = AgreementLinkClickHandler(
                            state = state,
                            annotatedText = annotatedText,
                            scope = this,
                            onUserAgreementClick = onUserAgreementClick,
                            onPrivacyPolicyClick = onPrivacyPolicyClick,
                            onCheckedChange = onCheckedChange,
                            checked = checked
                        )
                    )
                },
            lineHeight = 18.sp,
            onTextLayout = { state.value = it }
        )
    }
}

/**
 * Image-based checkbox; tapping it toggles the checked state without a ripple.
 */
@Composable
@JvmName("ImageCheckbox")
internal fun ImageCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    size: Dp,
    modifier: Modifier = Modifier
) {
    // The icon follows the checked value passed in, so it changes only after the caller updates
    // that value.
    val painter = painterResource(if (checked) R.mipmap.ic_check else R.mipmap.ic_check_no)
    // A click reports the opposite of checked to the caller. The remembered interaction source
    // with a null indication keeps the tap free of visual feedback.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onCheckedChange(!checked) }
    )
}
