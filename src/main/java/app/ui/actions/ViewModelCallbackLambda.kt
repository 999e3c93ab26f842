/*
 * Forwards one `input` value to `target`, casting both according to `action`. Most branches call a
 * single view model or NavController method and return its result. Branches 2 and 7 write into
 * Compose state or a graphics layer, and the two list branches (0 and the default) skip empty
 * input.
 */
package app.ui.actions

import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavController
import app.ui.browse.HomeTab
import com.ixvera.globalchat.data.model.GenderFilter
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel
import com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchViewModel

/** 文本/URI 回调透传给 VM：0 反馈图片 1 语音 2 横向偏移 3 搜索 4 验证码 5 登录验证码 6 区号 7 首页Tab 8 访客列表 9 性别 10 喜欢；default 头像图。 */
class ViewModelCallbackLambda(val target: Any?, val action: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (action) {
        0 -> {
            // An empty list makes no call; Unit is returned either way.
            val uris = input as List<Uri>
            if (uris.isNotEmpty()) (target as FeedbackViewModel).addImages(uris)
            Unit
        }

        1 -> (target as ImproveVoiceViewModel).submitDataToServer(input as String)
        2 -> {
            val scope = input as GraphicsLayerScope
            // Offset equals animated value minus layer width: a value of 300 with width 1080 gives
            // -780, and the offset reaches 0 when the value equals the width.
            scope.translationX = (target as Animatable<Float, *>).value - scope.size.width
        }

        3 -> (target as UnmatchViewModel).search(input as String)
        4 -> (target as VerifyCurrentPhoneViewModel).onVerificationCodeChange(input as String)
        5 -> (target as LoginViewModel).updateCode(input as String)
        6 -> (target as RegisterViewModel).updateAreaCode(input as String)
        // Writes the selected tab straight into Compose state; no view model is involved.
        7 -> {
            (target as MutableState<HomeTab>).value = input as HomeTab
        }

        // The input is appended raw to the route, so "abc" navigates to "visitor_list/abc".
        8 -> (target as NavController).navigate("visitor_list/${input as String}")
        9 -> (target as FilterViewModel).updateGenderFilter(input as GenderFilter)
        // Only the user's id reaches the view model, not the whole HomeUser.
        10 -> (target as NewHomeViewModel).likeUser((input as HomeUser).id)
        else -> {
            // Same empty-list guard as branch 0, applied to the avatar view model.
            val uris = input as List<Uri>
            if (uris.isNotEmpty()) (target as ImproveAvatarViewModel).addHomePhotos(uris)
            Unit
        }
    }
}
