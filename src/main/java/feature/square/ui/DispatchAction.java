/*
 * Wraps a Function0 and runs it once on each invoke, returning Unit. The id is stored and switched
 * on, but every case, default included, makes the same call, so the id has no effect on behavior.
 */
package feature.square.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DispatchAction implements Function0 {
    public final int $id;
    public final Function0 $action;

    public DispatchAction(int id, Function0 action) {
        this.$id = id;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        // Any id, even a negative one or one above 6, takes a branch that invokes the action
        // exactly once.
        switch (this.$id) {
            case 0:
                this.$action.invoke();
                break;
            case 1:
                this.$action.invoke();
                break;
            case 2:
                this.$action.invoke();
                break;
            case 3:
                this.$action.invoke();
                break;
            case 4:
                this.$action.invoke();
                break;
            case 5:
                this.$action.invoke();
                break;
            case 6:
                this.$action.invoke();
                break;
            default:
                this.$action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
