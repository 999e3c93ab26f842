/*
 * Loads the profile for a user id once per id, then sets the shared loaded flag to true.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel

/**
 * 初始化数据加载效果
 */
@Composable
internal fun LoadProfileEffect(
    viewModel: ProfileViewModel,
    userId: String,
    loadedState: androidx.compose.runtime.MutableState<Boolean>
) {
    // A new userId cancels the running block and loads again.
    LaunchedEffect(userId) {
        viewModel.loadUserProfile(userId)
        loadedState.value = true
    }
}
