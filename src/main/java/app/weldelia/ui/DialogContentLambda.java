/*
 * Re-runs one of two dialog composables from captured text, an index, an action and a callback,
 * chosen by variant when invoke is called with a Composer. Both paths set the lowest bit of the
 * captured changed flags, pass them through updateChangedFlags and return Unit. The six-argument
 * constructor takes variant explicitly, while the five-argument one fixes it to 1 and takes its
 * arguments in AreaCodeSelector's order.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.auth.components.AreaCodeSelectorKt;
import app.message.ui.InteractiveMessageScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared restart lambda for dialog composables. variant 1 re-runs AreaCodeSelector; variant 0 (the
 * post detail's translation dialog) and any other value re-run the message screen's
 * TranslationResultDialog, the one dialog of that name in the build.
 */
public final class DialogContentLambda implements Function2 {
    public final int variant;
    public final String $text;
    public final int $changed;
    public final int $index;
    public final Function0 $action;
    public final Function1 $callback;

    public DialogContentLambda(String text, int index, Function0 action, Function1 callback, int changed, int variant) {
        this.$text = text;
        this.$index = index;
        this.$action = action;
        this.$callback = callback;
        this.$changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) arg).getClass();
                // With $changed = 4 the value given to updateChangedFlags is 5, while an odd value
                // such as 5 passes through the OR unchanged.
                InteractiveMessageScreenKt.TranslationResultDialog(this.$text, this.$index, this.$action, this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) arg).getClass();
                // AreaCodeSelector takes the callback before the action and the index last, unlike
                // TranslationResultDialog, so the same fields are passed in a different order.
                AreaCodeSelectorKt.AreaCodeSelector(this.$text, this.$callback, this.$action, this.$index, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) arg).getClass();
                InteractiveMessageScreenKt.TranslationResultDialog(this.$text, this.$index, this.$action, this.$callback, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments arrive in AreaCodeSelector's order: text, callback, action, index.
     */
    public DialogContentLambda(String text, Function1 callback, Function0 action, int index, int changed) {
        this.variant = 1;
        this.$text = text;
        this.$callback = callback;
        this.$action = action;
        this.$index = index;
        this.$changed = changed;
    }
}
