/*
 * Wraps a Function0, runs it on invoke, and returns kotlin.Unit.INSTANCE instead of its result.
 * Only variant 6 tolerates a null action, by skipping the call. Every other variant calls it
 * directly and throws NullPointerException when it is null.
 */
package app.ui.actions;

public final class NullableDelegatingAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * May be null only for variant 6. Any other variant built with null fails on its first invoke.
     */
    public final kotlin.jvm.functions.Function0 action;

    public NullableDelegatingAction(int i, kotlin.jvm.functions.Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Apart from 6, each label and default runs the same single unguarded call.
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
            case 4:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                // Copied to a local before the check, so the reference that is tested is the one
                // that gets invoked.
                kotlin.jvm.functions.Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
