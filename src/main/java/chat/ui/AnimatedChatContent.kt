/*
 * Renders the more-functions panel as animated-visibility content, in the language held in the
 * chat UI state. It builds three remembered handlers and passes them to the panel. The image
 * handler wraps the multi-image picker. The camera handler gets the context, both launchers and
 * the camera URI state. The third, passed as onSendLocation, wraps the view model and the
 * camera-visibility state.
 */
package chat.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.lambda2.ActionLambda
import app.weldelia.ui.ViewModelActions
import com.ixvera.globalchat.feature.chat.viewmodel.ChatUiState
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel

/**
 * Implements the three-argument content signature. The composer and index arguments are ignored.
 */
private class AnimatedChatContent(private val pickMultipleImages: ManagedActivityResultLauncher<String, List<Uri>>, private val context: Context, private val takeVideoLauncher: ManagedActivityResultLauncher<Uri, Boolean>, private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>, private val model: ChatViewModel, private val uiState: State<ChatUiState>, private val cameraUri: MutableState<Uri>, private val isCameraVisible: MutableState<Boolean>) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    @Composable
 override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer?, index: Int) {
        // Each handler is rebuilt only when its remember keys change. cameraUri and
        // isCameraVisible are not keys, so a handler keeps the state objects it captured first.
        // The cast only widens the generic type to nullable, and because generics are erased it
        // does no runtime check.
        @Suppress("UNCHECKED_CAST")
        showMoreFunctionPanelDefaults(currentLanguage = uiState.value.currentLanguage, onPickImages = remember(pickMultipleImages) { ViewModelActions(pickMultipleImages, 5) }, onTakePhoto = remember(context, takeVideoLauncher, requestPermissionLauncher) { CameraLaunchAction(context, takeVideoLauncher, requestPermissionLauncher, cameraUri as MutableState<Uri?>) }, onSendLocation = remember(model) { ActionLambda(6, model, isCameraVisible) })
    }
}
