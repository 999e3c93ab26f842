package app.message.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel;

/**
 * Re-invokes InteractiveMessageScreen with the arguments captured at construction.
 */
public final class InteractiveMessageScreenLambda implements l9.p_2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final InteractiveMessageViewModel viewModel;
    public final l9.a_2 onBack;
    public final l9.l_2 onSelect;
    public final l9.l_2 onLongPress;
    public final l9.p_2 content;

    public InteractiveMessageScreenLambda(InteractiveMessageViewModel viewModel, l9.a_2 onBack,
                                   l9.l_2 onSelect, l9.l_2 onLongPress, l9.p_2 content,
                                   Modifier modifier, int changed, int defaults) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object changedFlags) {
        Composer composer = (Composer) o;
        ((Integer) changedFlags).intValue();
        // The locals are renamed, but the call passes onSelect before onLongPress, and this order
        // must match the callee's parameters.
        l9.l_2 builder = this.onLongPress;
        l9.l_2 selection = this.onSelect;
        InteractiveMessageViewModel v = this.viewModel;

        // Bit 0 is set before the mask is passed on; for example, changed 0b0110 becomes 0b0111.
        int key = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0b1);
        InteractiveMessageScreenKt.InteractiveMessageScreen(v,
                onBack,
                selection,
                builder,
                content,
                modifier, composer, key, defaults);

        return y8.c0_2.a;
    }
}
