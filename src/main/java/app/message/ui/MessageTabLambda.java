package app.message.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.message.viewmodel.MessageTab;

/**
 * Re-invokes MessageTabs with the selected tab and unread count fixed at construction.
 */
public final class MessageTabLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final MessageTab selectedTab;
    public final int unreadCount;
    public final kotlin.jvm.functions.Function1 onTabSelected;
    public final int changed;
    public final int defaults;

    public MessageTabLambda(Modifier modifier, MessageTab selectedTab, int unreadCount, kotlin.jvm.functions.Function1 onTabSelected, int changed, int defaults) {
        this.modifier = modifier;
        this.selectedTab = selectedTab;
        this.unreadCount = unreadCount;
        this.onTabSelected = onTabSelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        // Arguments keep the constructor order. The stored changed and defaults follow the
        // composer.
        MessageScreenKt.MessageTabs(this.modifier, this.selectedTab, this.unreadCount, this.onTabSelected, composer, this.changed, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
