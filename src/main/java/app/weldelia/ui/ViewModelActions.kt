/*
 * Holds zero-argument click handlers selected by caseIndex. The receiver is cast to the type each
 * case needs, a mismatch throws ClassCastException, and every case returns Unit.
 */
package app.weldelia.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel
import com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel
import com.ixvera.globalchat.navigation.AppRoutes

class ViewModelActions(
    val receiver: Any?,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                (receiver as CommentListViewModel).refresh()
            }

            // Cases 1 and 2 each submit a different form on their own view model.
            1 -> {
                (receiver as ChangePayPasswordViewModel).submit()
            }

            2 -> {
                (receiver as ChangePhoneViewModel).submit()
            }

            3 -> {
                (receiver as MineViewModel).dismissInviteDialog()
            }

            // Navigates by route string to the edit-profile screen.
            4 -> {
                (receiver as NavController).navigate(AppRoutes.EditProfile.route)
            }
            // Launches with the wildcard MIME pattern as input, which matches any content type.
            5 -> {
                (receiver as ActivityResultLauncher<String>).launch("*/*")
            }

            6 -> {
                (receiver as EditProfileViewModel).deleteRecording()
            }

            else -> {
                (receiver as ImproveBasicInfoViewModel).selectGender(2)
            }
        }
        return Unit
    }
}
