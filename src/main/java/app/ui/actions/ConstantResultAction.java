package app.ui.actions;

/**
 * Holds no state. Every kind returns the shared constant except kind 8, which returns the Integer
 * 3, and kind 10, which returns ha.q_2.b.
 */
public final class ConstantResultAction implements l9.a_2 {
    public final int kind;

    public ConstantResultAction(int value) {
        this.kind = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return y8.c0_2.a;
            case 1:
                return y8.c0_2.a;
            case 2:
                return y8.c0_2.a;
            case 3:
                return y8.c0_2.a;
            case 4:
                return y8.c0_2.a;
            case 5:
                return y8.c0_2.a;
            case 6:
                return y8.c0_2.a;
            case 7:
                return y8.c0_2.a;
            case 8:
                // The only kind with a numeric result. Callers switching to or from kind 8 must
                // handle an Integer in place of the shared constant.
                return 3;
            case 9:
                return y8.c0_2.a;
            case 10:
                return ha.q_2.b;
            case 11:
                return y8.c0_2.a;
            case 12:
                return y8.c0_2.a;
            case 13:
                return y8.c0_2.a;
            case 14:
                return y8.c0_2.a;
            case 15:
                return y8.c0_2.a;
            case 16:
                return y8.c0_2.a;
            case 17:
                return y8.c0_2.a;
            case 18:
                return y8.c0_2.a;
            case 19:
                return y8.c0_2.a;
            case 20:
                return y8.c0_2.a;
            default:
                return y8.c0_2.a;
        }
    }
}
