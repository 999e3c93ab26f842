/*
 * Menu action that copies a message's text through the view model and then closes the menu by
 * setting the shared menuVisible state to null.
 */
package chat.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.actions.ContextStateAction;

import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyMessageAction implements Function0 {
    public final ChatViewModel viewModel;
    public final String messageText;
    public final Context context;
    public final State clipboardState;
    public final MutableState menuVisible;

    public CopyMessageAction(ChatViewModel viewModel, String messageText, Context context, State clipboardState, MutableState menuVisible) {
        this.viewModel = viewModel;
        this.messageText = messageText;
        this.context = context;
        this.clipboardState = clipboardState;
        this.menuVisible = menuVisible;
    }

    @Override
    public final Object invoke() {
        // A ContextStateAction built from the context, the clipboardState and the constant 4 is
        // handed to copyMessage as its second argument. What it does is decided by that class.
        this.viewModel.copyMessage(this.messageText, new ContextStateAction(this.context, this.clipboardState, 4));
        // Runs only after copyMessage returns normally, so if copyMessage throws, the menu stays
        // open.
        this.menuVisible.setValue(null);
        return Unit.INSTANCE;
    }
}
