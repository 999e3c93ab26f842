/*
 * Stores the full argument list of one MessageScreen call, including the view model, six
 * callbacks, an enabled flag and an AppStateManager, so the screen can be recomposed with the same
 * inputs. invoke reads the Composer from its first argument, derives fresh changed flags, forwards
 * everything in constructor order and returns Unit.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.core.notification.AppStateManager;
import com.ixvera.globalchat.feature.message.viewmodel.MessageViewModel;

public final class MessageScreenLambda implements kotlin.jvm.functions.Function2 {
    public final AppStateManager appStateManager;
    public final int changed;
    public final int defaults;
    public final MessageViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onRefresh;
    /**
     * onTabChange is the only callback taking three arguments.
     */
    public final kotlin.jvm.functions.Function3 onTabChange;
    public final kotlin.jvm.functions.Function0 onCompose;
    public final kotlin.jvm.functions.Function0 onSettings;
    public final boolean enabled;

    public MessageScreenLambda(MessageViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onSelect,
                        kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function3 onTabChange, kotlin.jvm.functions.Function0 onCompose,
                        kotlin.jvm.functions.Function0 onSettings, boolean enabled, AppStateManager appStateManager, int changed,
                        int defaults) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onTabChange = onTabChange;
        this.onCompose = onCompose;
        this.onSettings = onSettings;
        this.enabled = enabled;
        this.appStateManager = appStateManager;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object changedFlags) {
        Composer composer ;
        kotlin.jvm.functions.Function0 builder3;
        kotlin.jvm.functions.Function1 selection;
        kotlin.jvm.functions.Function0 onBack;
        AppStateManager appState;
        MessageViewModel v;
        // A Composer is required here; any other first argument makes the cast throw
        // ClassCastException.
        composer = (Composer) o;
        ((Integer) changedFlags).intValue();
        builder3 = this.onSettings;
        selection = this.onSelect;
        onBack = this.onBack;
        appState = this.appStateManager;
        v = this.viewModel;

        // The captured flags get bit 0 set and are then normalized by updateChangedFlags, while
        // defaults goes through unchanged.
        int key = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0b1);
        // Argument order must follow MessageScreen's parameters: onSettings travels in the seventh
        // slot through builder3, and enabled plus appStateManager come just before the Composer.
        MessageScreenKt.MessageScreen(v,
                onBack,
                selection,
                this.onRefresh,
                this.onTabChange,
                this.onCompose,
                builder3,
                this.enabled,
                appState,
                composer, key, this.defaults);

        return kotlin.Unit.INSTANCE;
    }
}
