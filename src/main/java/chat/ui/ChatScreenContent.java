/*
 * Replays ChatScreenKt.ChatScreen with a captured view model, back, retry and message callbacks,
 * an AppStateManager and two flag words whenever a Composer is supplied. After the call it returns
 * Unit.INSTANCE.
 */
package chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.core.notification.AppStateManager;
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenContent implements Function2 {
    public final ChatViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function1 onMessage;
    public final AppStateManager appStateManager;
    public final int changedFlags;
    public final int changedFlags2;

    public ChatScreenContent(ChatViewModel viewModel, Function0 onBack, Function0 onRetry, Function1 onMessage, AppStateManager appStateManager, int changedFlags, int changedFlags2) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onMessage = onMessage;
        this.appStateManager = appStateManager;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts the first argument to Composer and unboxes the second. A null changed value fails
        // here before ChatScreen runs.
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Unit invoke(Composer composer, int changed) {
        // The incoming changed value is ignored, but the first flag word is rebuilt on each
        // replay. changedFlags with its low bit set is passed through updateChangedFlags, while
        // changedFlags2 goes through unchanged.
        ChatScreenKt.ChatScreen(this.viewModel, this.onBack, this.onRetry, this.onMessage, this.appStateManager, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
