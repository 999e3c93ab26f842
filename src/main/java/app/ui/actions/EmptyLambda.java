package app.ui.actions;

/**
 * index has no effect on the result. Every value, including ones outside 0–17, returns the same
 * y8.c0_2.a.
 */
public final class EmptyLambda implements l9.a_2 {
    public final int index;

    public EmptyLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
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
                return y8.c0_2.a;
            case 9:
                return y8.c0_2.a;
            case 10:
                return y8.c0_2.a;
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
            default:
                return y8.c0_2.a;
        }
    }
}
