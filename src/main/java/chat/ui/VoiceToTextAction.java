/*
 * Menu action that asks the view model to convert the captured message text, then hides the menu
 * by setting the shared menuVisible state to null.
 */
package chat.ui;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceToTextAction implements Function0 {
    public final ChatViewModel viewModel;
    public final String messageText;
    public final MutableState menuVisible;

    public VoiceToTextAction(ChatViewModel viewModel, String messageText, MutableState menuVisible) {
        this.viewModel = viewModel;
        this.messageText = messageText;
        this.menuVisible = menuVisible;
    }

    @Override
    public final Object invoke() {
        this.viewModel.voiceToText(this.messageText);
        // Runs only if voiceToText returns normally; an exception leaves the menu shown.
        this.menuVisible.setValue(null);
        return Unit.INSTANCE;
    }
}
