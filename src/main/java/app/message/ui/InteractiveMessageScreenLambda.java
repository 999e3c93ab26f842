/*
 * Captures every argument of one InteractiveMessageScreen call so the screen can be composed again
 * later with the same view model, callbacks, content and modifier. On invoke it takes the Composer
 * from the first argument, ignores the Integer second argument's value, recomputes the changed
 * flags and repeats the call, returning Unit.
 */
package app.message.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel;

public final class InteractiveMessageScreenLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final InteractiveMessageViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function2 content;

    public InteractiveMessageScreenLambda(InteractiveMessageViewModel viewModel, kotlin.jvm.functions.Function0 onBack,
                                   kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function2 content,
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
        kotlin.jvm.functions.Function1 builder = this.onLongPress;
        kotlin.jvm.functions.Function1 selection = this.onSelect;
        InteractiveMessageViewModel v = this.viewModel;

        // Sets bit 0 of the captured flags, which the Compose runtime treats as a force flag,
        // before normalizing them through updateChangedFlags; defaults is passed unchanged.
        int key = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0b1);
        // onSelect goes in the third position and onLongPress in the fourth, matching the
        // constructor order; both are Function1, so a swap would still compile.
        InteractiveMessageScreenKt.InteractiveMessageScreen(v,
                onBack,
                selection,
                builder,
                content,
                modifier, composer, key, defaults);

        return kotlin.Unit.INSTANCE;
    }
}
