package app.ui.actions;

/**
 * Every kind runs the same body: call the delegate once, discard its result and return the shared
 * constant. The value of kind never changes behavior.
 */
public final class InvokeDelegateAction implements l9.a_2 {
    public final int kind;
    public final l9.a_2 delegate;

    public InvokeDelegateAction(int value, l9.a_2 voidAction) {
        this.kind = value;
        this.delegate = voidAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.delegate.invoke();
                return y8.c0_2.a;
            case 1:
                this.delegate.invoke();
                return y8.c0_2.a;
            case 2:
                this.delegate.invoke();
                return y8.c0_2.a;
            case 3:
                this.delegate.invoke();
                return y8.c0_2.a;
            case 4:
                this.delegate.invoke();
                return y8.c0_2.a;
            case 5:
                this.delegate.invoke();
                return y8.c0_2.a;
            case 6:
                this.delegate.invoke();
                return y8.c0_2.a;
            default:
                this.delegate.invoke();
                return y8.c0_2.a;
        }
    }
}
