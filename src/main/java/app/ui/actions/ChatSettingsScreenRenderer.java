/*
 * Calls ChatSettingsScreen again with the back callback, view model and two ints captured at
 * construction, acting as a two-argument function over a Composer and a boxed Integer.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.settings.viewmodel.ChatSettingsViewModel;

public final class ChatSettingsScreenRenderer implements kotlin.jvm.functions.Function2 {
    public final int extra;
    public final int flags;
    public final kotlin.jvm.functions.Function0 onBack;
    public final ChatSettingsViewModel viewModel;

    public ChatSettingsScreenRenderer(kotlin.jvm.functions.Function0 function0, ChatSettingsViewModel chatSettingsViewModel, int i, int i2) {
        this.onBack = function0;
        this.viewModel = chatSettingsViewModel;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and then dropped, so a null one throws
        // NullPointerException. flags gets bit 0 set before updateChangedFlags, while extra passes
        // through unchanged.
        ChatSettingsScreenKt.ChatSettingsScreen(this.onBack, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return kotlin.Unit.INSTANCE;
    }
}
