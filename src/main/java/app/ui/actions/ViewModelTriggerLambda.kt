/*
 * A no-argument trigger whose `action` code selects one call on `target`, cast per branch. Most
 * branches call a view model or navigation method. Branch 4 instead builds and returns a serial
 * descriptor, and branch 3 chooses between two player calls based on the player's state.
 */
package app.ui.actions

import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import coil.network.CacheResponse
import com.ixvera.globalchat.feature.auth.viewmodel.ForgotPasswordViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.LoginType
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel
import com.ixvera.globalchat.navigation.AppRoutes
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** 无参触发：0 选择图片 1 缓存响应 2 删录音 3 播放暂停切换 4 多态序列化描述符 5 发送验证码 6 切换邮箱登录 7 切换播放 8 导航 9 停止录音；default 打开资料菜单。 */
class ViewModelTriggerLambda(val target: Any?, val action: Int) : () -> Any? {
    override fun invoke(): Any? = when (action) {
        0 -> (target as androidx.activity.result.ActivityResultLauncher).a("image/*")
        1 -> CacheResponse.b(target as CacheResponse)
        2 -> (target as VoiceRecordViewModel).deleteRecording()
        3 -> {
            val player: androidx.media3.common.g_2 = target as ExoPlayer
            // Calls s() when C() is true, and F() otherwise.
            if (player.C()) player.s() else player.F()
        }
        // Builds a descriptor named "kotlinx.serialization.Polymorphic" with an empty element
        // array and an IconContent(serializer, 2) builder, then pairs it with the serializer's
        // base class.
        4 -> (target as PolymorphicSerializer<*>).let { serializer ->
            ea.b_2(
                ea.h.b(
                    "kotlinx.serialization.Polymorphic",
                    ea.c_2.a_2.a,
                    arrayOf<SerialDescriptor>(),
                    IconContent(serializer, 2),
                ),
                serializer.baseClass,
            )
        }
        5 -> (target as ForgotPasswordViewModel).sendVerificationCode()
        // Always sets the login type to EMAIL instead of toggling between types.
        6 -> (target as LoginViewModel).switchLoginType(LoginType.EMAIL)
        7 -> (target as HomeTabViewModel).togglePlayback()
        // Always navigates to the same fixed route entry, as branch 5 of the no-argument action
        // does.
        8 -> (target as NavController).navigate(AppRoutes.routeGroup1.entry)
        9 -> (target as EditProfileViewModel).stopRecording()
        else -> (target as ProfileViewModel).showProfileMenu()
    }
}
