/*
 * Handles the answer to an image confirmation. When it is confirmed and an image is pending, it
 * closes the picker and sends the image through the view model. In every case it clears the
 * pending image afterwards.
 */
package chat.ui;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePickedCallback implements Function1 {
    public final MutableState<Uri> pendingImage;
    public final MutableState<Boolean> showPicker;
    public final ChatViewModel viewModel;
    public final Context context;

    public ImagePickedCallback(MutableState<Uri> pendingImage, MutableState<Boolean> showPicker, ChatViewModel viewModel, Context context) {
        this.pendingImage = pendingImage;
        this.showPicker = showPicker;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object confirmed) {
        return invoke(((Boolean) confirmed).booleanValue());
    }

    public final Unit invoke(boolean confirmed) {
        // A declined confirmation, or a confirmed one with nothing pending, skips sending but
        // still clears pendingImage below.
        if (confirmed && this.pendingImage.getValue() != null) {
            // The picker flag is cleared before sendImageMessage is called.
            ChatScreenKt.writeBooleanState(this.showPicker, false);
            Uri value = this.pendingImage.getValue();
            if (value != null) {
                this.viewModel.sendImageMessage(this.context, value);
            }
        }
        // Because the pending image is cleared last, a later confirmation with no newly picked
        // image sends nothing.
        this.pendingImage.setValue(null);
        return Unit.INSTANCE;
    }
}
