/*
 * Draws a profile's basic-information block straight into the caller's column: a heading, a
 * two-by-two grid of icon, label and value entries, an introduction that can be translated, and a
 * clickable post-history header followed by `VoiceDynamicsSection`. The class holds its inputs as
 * constructor fields, and its `ColumnScope` invoke operator reads them again on each composition.
 * Translation progress and results come from `state.value` and are matched to this card by
 * `user.id`. Every visible string is looked up through `StringResources.getString` with the same
 * `context` and `index`.
 */
package app.home.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actions.ImageLoaderAction
import app.ui.actions.ModelStateAction
import app.ui.components.TranslatableText
import app.util.StringResources
import app.weldelia.ui.WeldeLiaActions
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabUiState
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel

/**
 * `index` is passed to every string lookup and to each child composable, so all text in this
 * section is resolved for the same value.
 */
internal class SwipeableProfileBasicSection(
    private val context: Context,
    private val index: Int,
    private val user: HomeUser,
    private val model: HomeTabViewModel,
    private val onPostHistoryClick: (String) -> Unit,
    private val state: State<HomeTabUiState>,
) {
    /**
     * Because this is an extension on `ColumnScope`, the caller's column places its children
     * directly, with no wrapper of their own; the order of the calls below is the vertical order
     * on screen.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // 基本信息
        Text(
            text = StringResources.getString(context, R.string.home_section_basic_title, index),
            fontSize = 16.sp,
            color = Color(0xFF333333),
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Only sex codes 1 and 2 map to localized text; 0, 3 or any other code shows the
                // dash. For example, `sex = 2` gives the female string.
                val genderText = when (user.sex) {
                    1 -> StringResources.getString(context, R.string.improve_gender_male, index)
                    2 -> StringResources.getString(context, R.string.home_basic_gender_value_female, index)
                    else -> "-"
                }
                // Both entries in each row take `weight(1f)`, so the width left after the 24dp gap
                // is split evenly and the two rows line up in matching columns.
                InfoRowEntry(
                    iconRes = R.mipmap.home_icon_xingbie,
                    label = StringResources.getString(context, R.string.home_basic_gender_label, index),
                    value = genderText,
                    modifier = Modifier.weight(1f)
                )
                // A null age shows the dash; otherwise the number is printed as is, so 25 shows as
                // "25".
                InfoRowEntry(
                    iconRes = R.mipmap.home_icon_nianling,
                    label = StringResources.getString(context, R.string.home_basic_age_label, index),
                    value = user.age?.toString() ?: "-",
                    modifier = Modifier.weight(1f)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // `nickName` is passed straight through, without the dash fallback used for age
                // and constellation.
                InfoRowEntry(
                    iconRes = R.mipmap.nc_icon,
                    label = StringResources.getString(context, R.string.home_basic_nickname_label, index),
                    value = user.nickName,
                    modifier = Modifier.weight(1f)
                )
                InfoRowEntry(
                    iconRes = R.mipmap.xz_icon,
                    label = StringResources.getString(
                        context,
                        R.string.home_basic_constellation_label,
                        index
                    ),
                    value = user.constellation ?: "-",
                    modifier = Modifier.weight(1f)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // 简介
        Text(
            text = StringResources.getString(
                context,
                R.string.home_section_introduction_title,
                index
            ), fontSize = 16.sp, color = Color(0xFF333333), fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(8.dp))
        val introduction = user.signature
        // A null, empty or literal "-" signature all draw the plain dash, so no translate control
        // appears for them.
        if (introduction.isNullOrEmpty() || introduction == "-") {
            Text(text = "-", fontSize = 13.sp, color = Color(0xFF333333))
        } else {
            // `translatedText` stays null until the map holds an entry for this user id.
            // `translatingUserId` is a single value, so the in-progress flag is true only on the
            // card whose id matches it.
            val translatedText = state.value.signatureTranslations[user.id]
            val isTranslating = state.value.translatingUserId == user.id
            TranslatableText(
                originalText = introduction,
                translatedText = translatedText,
                isTranslating = isTranslating,
                index = index,
                onTranslateClick = remember(model, user, introduction) {
                    WeldeLiaActions(
                        model,
                        user,
                        introduction,
                        4
                    )
                },
                fontSize = 13.sp,
                lineHeight = 16.sp
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // 动态 / 历史帖子
        when (user.historyPost?.type) {
            -1 -> {
                // type 为 -1 时不展示
            }

            else -> {
                // A null `historyPost` gives a null type, which falls into this branch, so the
                // header and voice section still appear; only type -1 hides them. The click
                // handler is remembered on `user` and `onPostHistoryClick`.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = remember(
                                user,
                                onPostHistoryClick
                            ) { ModelStateAction(13, onPostHistoryClick, user) }),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = StringResources.getString(
                            context,
                            R.string.mine_post_history,
                            index
                        ),
                        fontSize = 17.sp,
                        color = Color(0xFF333333),
                        fontWeight = FontWeight.Medium
                    )
                    // The arrow is decorative, so it has no content description.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // `historyPost` can still be null here and is passed through unchanged.
                // `onVoicePlay` is remembered with no keys, so it is created once and kept for as
                // long as this call stays in the composition.
                VoiceDynamicsSection(
                    modifier = Modifier.fillMaxWidth(),
                    index = index,
                    weldeLia = user.historyPost,
                    onVoicePlay = remember { ImageLoaderAction(13) }
                )
            }
        }
    }
}
