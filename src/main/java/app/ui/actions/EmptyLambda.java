/*
 * Gives a no-argument function that does nothing and returns kotlin.Unit.INSTANCE. It is keyed by
 * an index that is stored but has no effect on the result. The object holds no other state, so
 * invoking one instance any number of times gives the same outcome.
 */
package app.ui.actions;

/**
 * index has no effect on the result. Every value, including ones outside 0–17, returns the same
 * kotlin.Unit.INSTANCE.
 */
public final class EmptyLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Read only by the switch in invoke. Being final, it cannot change after construction.
     */
    public final int index;

    public EmptyLambda(int i) {
        this.index = i;
    }

    /**
     * Has no side effects. Every case and the default return the same singleton, so callers
     * comparing the result by identity always get a match.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6:
                return kotlin.Unit.INSTANCE;
            case 7:
                return kotlin.Unit.INSTANCE;
            case 8:
                return kotlin.Unit.INSTANCE;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                return kotlin.Unit.INSTANCE;
            case 11:
                return kotlin.Unit.INSTANCE;
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                return kotlin.Unit.INSTANCE;
            case 14:
                return kotlin.Unit.INSTANCE;
            case 15:
                return kotlin.Unit.INSTANCE;
            case 16:
                return kotlin.Unit.INSTANCE;
            case 17:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
