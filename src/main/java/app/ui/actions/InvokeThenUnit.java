/*
 * Adapts a zero-argument function into a callback that yields kotlin.Unit, keeping an int variant
 * beside the wrapped action.
 */
package app.ui.actions;

/**
 * Runs the wrapped action and returns kotlin.Unit.INSTANCE for every variant. The action's own result is
 * dropped and its exceptions propagate.
 */
public final class InvokeThenUnit implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    /**
     * Only selects a switch branch. All eight branches, default included, run the same code, so
     * any int, negative or large, behaves the same way.
     */
    public final int variant;

    public InvokeThenUnit(int i, kotlin.jvm.functions.Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The action is not null-checked at construction, so a null one fails with
                // NullPointerException here on the first invoke.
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
            case 4:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
