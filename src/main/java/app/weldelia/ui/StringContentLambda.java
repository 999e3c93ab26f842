/*
 * Replays CommentListScreenKt.updateTranslationDialog with captured text, an action and a text
 * callback, plus the Composer from invoke, and returns the callee's result.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public final Function1 $onTextChanged;
    public final String $text;
    public final int $visible;
    public final Function0 $action;

    /**
     * The int comes first here but is passed last to the callee, after the Composer.
     */
    public StringContentLambda(int visible, String text, Function0 action, Function1 onTextChanged) {
        this.$text = text;
        this.$action = action;
        this.$onTextChanged = onTextChanged;
        this.$visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        // arg is only null-checked, and its value is never read.
        Composer composer = (Composer) obj;
        ((Number) arg).getClass();
        return CommentListScreenKt.updateTranslationDialog(this.$text, this.$action, this.$onTextChanged, composer, this.$visible);
    }
}
