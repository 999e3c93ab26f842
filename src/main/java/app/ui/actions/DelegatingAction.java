/*
 * Adapter that turns any Kotlin Function0 into one that yields kotlin.Unit.INSTANCE, so an action
 * with another return type can be used where a Unit callback is needed. The variant only selects a
 * switch branch, and each labelled branch and default runs the same two steps.
 */
package app.ui.actions;

/**
 * Every variant calls the wrapped action and returns kotlin.Unit.INSTANCE, discarding the wrapped action's
 * own result. The variant changes nothing in behaviour. A null action makes invoke throw
 * NullPointerException.
 */
public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    /**
     * Has no effect on what invoke does, and any int is accepted.
     */
    public final int variant;
    /**
     * Not checked at construction, so a null only surfaces when invoke runs.
     */
    public final kotlin.jvm.functions.Function0 action;

    public DelegatingAction(int i, kotlin.jvm.functions.Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Each branch calls action exactly once per invoke. If action throws, the exception
        // propagates and no Unit is returned.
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
                this.action.invoke();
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
            case 11:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
