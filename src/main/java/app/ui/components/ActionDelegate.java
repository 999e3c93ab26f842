/*
 * Wraps a Function0 so that calling this object runs the wrapped action once and returns Unit.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDelegate implements Function0 {

    public final int kind;

    public final Function0 action;

    public ActionDelegate(int index, Function0 action) {
        this.kind = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 invoke = this.action;
        // All five numbered cases and the default run action once and return Unit, so the outcome
        // is the same for any kind value, including ones outside 0 to 4.
        switch (this.kind) {
            case 0:
                invoke.invoke();
                return Unit.INSTANCE;
            case 1:
                invoke.invoke();
                return Unit.INSTANCE;
            case 2:
                invoke.invoke();
                return Unit.INSTANCE;
            case 3:
                invoke.invoke();
                return Unit.INSTANCE;
            case 4:
                invoke.invoke();
                return Unit.INSTANCE;

            default:
                invoke.invoke();
                return Unit.INSTANCE;
        }
    }
}
