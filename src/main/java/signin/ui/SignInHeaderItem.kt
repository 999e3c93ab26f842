/*
 * Draws the sign-in page header as a lazy-list item: a 200 dp box with a cropped background image
 * underneath and a column of two white text lines on top. Each line looks up a localized format
 * string for the current language through the stored context and fills it with one number from the
 * sign-in data. Because the texts read state.value during composition, a new state recomposes the
 * header.
 */
package signin.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.signin.viewmodel.SignInUiState
import localization.getLocalizedString

/**
 * 签到页面头部（连续签到天数和累计积分）
 */
class SignInHeaderItem(
    private val context: Context,
    private val state: State<SignInUiState>
) : LazyItem {
    /**
     * String.format here takes no Locale, so the numbers follow the device default locale whatever
     * currentLanguage is.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // 头部背景
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Placed first inside the Box so it is drawn beneath the Column; its null
            // contentDescription marks it as decoration.
            Image(
                painter = painterResource(R.mipmap.qiandao_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop // 裁剪填充并保持比例
            )
            // The column fills the whole box, so with a 24 dp status bar the first line starts
            // near 24 + 56 + 5 = 85 dp down the 200 dp header.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding() // 避开状态栏
                    .padding(top = 56.dp) // 在状态栏基础上额外留出空间
                    .padding(start = 20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(5.dp))
                // 连续签到天数
                Text(
                    text = String.format(getLocalizedString(context,R.string.signin_continuous_days,state.value.currentLanguage), state.value.signInData.continuousDays),
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(Modifier.height(8.dp))
                // 累计积分
                Text(
                    text = String.format(getLocalizedString(context,R.string.signin_total_points,state.value.currentLanguage), state.value.signInData.totalPoints),
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 15.sp,
                )
            }
        }
    }
}
