/*
 * Adapts a zero-argument function into one whose result is always kotlin.Unit, keeping an int
 * variant beside it.
 */
package app.ui.actions;

public final class InvokeOrCallback implements kotlin.jvm.functions.Function0 {
    /**
     * Called exactly once per invoke, and its exceptions propagate out of invoke. A null action is
     * not caught at construction and throws NullPointerException only when invoked.
     */
    public final kotlin.jvm.functions.Function0 action;
    public final int variant;

    public InvokeOrCallback(int i, kotlin.jvm.functions.Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Every variant invokes the action directly and returns kotlin.Unit.INSTANCE.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
