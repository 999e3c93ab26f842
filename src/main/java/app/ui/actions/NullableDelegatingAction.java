package app.ui.actions;

/**
 * Only variant 6 accepts a null action. Every other variant calls the action directly and throws
 * NullPointerException when it is null. The wrapped result is always discarded.
 */
public final class NullableDelegatingAction implements l9.a_2 {
    public final int variant;
    public final l9.a_2 action;

    public NullableDelegatingAction(int i, l9.a_2 function0) {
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
                // The field is read once into a local, then null-checked.
                l9.a_2 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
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
            default:
                this.action.invoke();
                return y8.c0_2.a;
        }
    }
}
