/*
 * Renders the basic-info part of a profile section card for one HomeUser: a two-by-two grid of
 * gender, age, nickname and constellation, then the signature and a post-history block that is
 * sometimes hidden. The caller builds the object with a Context, the user, the current
 * ProfileUiState and the ProfileViewModel, then calls render inside a ColumnScope. index is passed
 * to every StringResources lookup and as the language to TranslatableText and
 * VoiceDynamicsCardDefault. Signature translation is requested from the view model and read back
 * from state, and a tap on the history header reports the user id through onAction.
 */
package app.profile.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileUiState
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel
import app.ui.components.TranslatableText
import localization.StringResources

/**
 * Profile screen basic info section: nickname, age, gender, signature, posts.
 */
internal class ProfileBasicInfoContent(
    private val context: Context,
    private val index: Int,
    private val user: HomeUser,
    private val state: ProfileUiState,
    private val model: ProfileViewModel,
    private val onAction: (String) -> Unit
) {
    @Composable
    fun render(sectionCard: ColumnScope) = with(sectionCard) {
        Text(
            text = StringResources.getString(context, R.string.home_section_basic_title, index),
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(12.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Two rows of two cells, and each cell takes Modifier.weight(1f), so both cells share
            // the row width equally after the 24dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Sex code 1 maps to the male string and 2 to the female string; any other value,
                // such as 0, shows "-".
                InfoRowDefault(
                    R.mipmap.home_icon_xingbie,
                    StringResources.getString(context, R.string.home_basic_gender_label, index),
                    when (user.sex) {
                        1 -> StringResources.getString(
                            context,
                            R.string.improve_gender_male,
                            index
                        )
                        2 -> StringResources.getString(
                            context,
                            R.string.home_basic_gender_value_female,
                            index
                        )
                        else -> "-"
                    },
                    Modifier.weight(1f)
                )
                // A missing age or constellation falls back to "-" so the cell is never blank,
                // while nickName is shown as it is.
                InfoRowDefault(
                    R.mipmap.home_icon_nianling,
                    StringResources.getString(context, R.string.home_basic_age_label, index),
                    user.age?.toString() ?: "-",
                    Modifier.weight(1f)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                InfoRowDefault(
                    R.mipmap.nc_icon,
                    StringResources.getString(context, R.string.home_basic_nickname_label, index),
                    user.nickName,
                    Modifier.weight(1f)
                )
                InfoRowDefault(
                    R.mipmap.xz_icon,
                    StringResources.getString(context, R.string.home_basic_constellation_label, index),
                    user.constellation ?: "-",
                    Modifier.weight(1f)
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = StringResources.getString(context, R.string.home_section_introduction_title, index),
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(8.dp))
        val signature = user.signature
        // The translation control appears only for a real signature: null, empty or the literal
        // "-" all render a plain "-" instead, so translateSignature is never called with a
        // placeholder.
        if (!signature.isNullOrEmpty() && signature != "-") {
            // fallbackText and isEnabled come from the shared ProfileUiState, and a tap calls
            // model.translateSignature with the same text, so the translation returns through
            // state and not through this class.
            TranslatableText(
                text = signature,
                fallbackText = state.signatureTranslation,
                isEnabled = state.isTranslatingSignature,
                language = index,
                onClick = { model.translateSignature(signature) },
                fontSize = 13.sp,
                lineHeight = 16.sp
            )
        } else {
            Text(
                text = "-",
                color = Color(0xFF333333),
                fontSize = 13.sp
            )
        }
        Spacer(Modifier.height(16.dp))
        val post = user.historyPost
        // The history block is hidden only when a post exists and its type is -1; with no post at
        // all the header still shows and the card receives null data.
        if (post == null || post.type != -1) {
            // A tap anywhere on the header row passes the user's id, as a string, to onAction.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAction(user.id.toString()) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = StringResources.getString(context, R.string.mine_post_history, index),
                    color = Color(0xFF333333),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(Modifier.height(12.dp))
            // Actions raised inside the card are dropped here, so only the header row reports
            // taps.
            VoiceDynamicsCardDefault(modifier = Modifier.fillMaxWidth(), currentLanguage = index, data = post, onAction = {})
        }
    }
}
