package app.ui.actions;

/**
 * Every variant calls the wrapped action and returns y8.c0_2.a, discarding the wrapped action's
 * own result. The variant changes nothing in behaviour. A null action makes invoke throw
 * NullPointerException.
 */
public final class DelegatingAction implements l9.a_2 {
    public final int variant;
    public final l9.a_2 action;

    public DelegatingAction(int i, l9.a_2 function0) {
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
            case 7:
                this.action.invoke();
                return y8.c0_2.a;
            case 8:
                this.action.invoke();
                return y8.c0_2.a;
            case 9:
                this.action.invoke();
                return y8.c0_2.a;
            case 10:
                this.action.invoke();
                return y8.c0_2.a;
            case 11:
                this.action.invoke();
                return y8.c0_2.a;
            case 12:
                this.action.invoke();
                return y8.c0_2.a;
            case 13:
                this.action.invoke();
                return y8.c0_2.a;
            default:
                this.action.invoke();
                return y8.c0_2.a;
        }
    }
}
