/*
 * Wraps a no-argument callback and forwards each invoke to it, returning Unit.
 */
package app.ui.actions;

public final class InvokeDelegateAction implements kotlin.jvm.functions.Function0 {
    /**
     * Has no effect on behavior: every branch, including the default, runs the same call.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 delegate;

    public InvokeDelegateAction(int value, kotlin.jvm.functions.Function0 voidAction) {
        this.kind = value;
        this.delegate = voidAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The delegate's return value is discarded and any exception it throws reaches the
                // caller.
                this.delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.delegate.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.delegate.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
