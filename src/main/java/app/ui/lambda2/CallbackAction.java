/*
 * Wraps a one-argument callback and its text into a Function0 that passes the text on when
 * invoked.
 */
package app.ui.lambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String text;

    public CallbackAction(int kind, String text, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Both branches invoke callback with text, so kind has no effect on the result.
        switch(this.kind) {
            case 0: 
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            default: 
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
        }
    }
}
