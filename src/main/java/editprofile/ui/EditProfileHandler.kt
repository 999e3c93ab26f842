/*
 * Adapts the view model to a one-argument callback: kind 0 sends the value to selectSystemAvatar,
 * and any other kind sends it to removeHomePhoto.
 */
package editprofile.ui

import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel

class EditProfileHandler(

    private val viewModel: EditProfileViewModel,

    private val kind: Int

) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {

        // If the value is not the type that branch casts to, a ClassCastException is thrown.
        when (kind) {

            0 -> viewModel.selectSystemAvatar(value as String)

            else -> viewModel.removeHomePhoto(value as Int)

        }

    }

}
