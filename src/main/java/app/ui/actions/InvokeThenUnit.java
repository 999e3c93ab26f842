package app.ui.actions;

/**
 * Runs the wrapped action and returns y8.c0_2.a for every variant. The action's own result is
 * dropped and its exceptions propagate.
 */
public final class InvokeThenUnit implements l9.a_2 {
    public final l9.a_2 action;
    public final int variant;

    /**
     * The variant comes first and the action second.
     */
    public InvokeThenUnit(int i, l9.a_2 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return y8.c0_2.a;
            case 1:
                this.action.invoke();
                return y8.c0_2.a;
            case 2:
                this.action.invoke();
                return y8.c0_2.a;
            case 3:
                this.action.invoke();
                return y8.c0_2.a;
            case 4:
                this.action.invoke();
                return y8.c0_2.a;
            case 5:
                this.action.invoke();
                return y8.c0_2.a;
            case 6:
                this.action.invoke();
                return y8.c0_2.a;
            default:
                this.action.invoke();
                return y8.c0_2.a;
        }
    }
}
