/*
 * Runs the captured Function0 once on each invoke and returns Unit. The id only selects among
 * branches that all make the identical call, so any int value gives the same behavior.
 */
package feature.square.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ForwardAction implements Function0 {
    public final int $id;
    public final Function0 $onAction;

    public ForwardAction(int id, Function0 onAction) {
        this.$id = id;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // No branch checks onAction for null, so a null action throws a NullPointerException here,
        // not at construction.
        switch (this.$id) {
            case 0:
                this.$onAction.invoke();
                break;
            case 1:
                this.$onAction.invoke();
                break;
            case 2:
                this.$onAction.invoke();
                break;
            case 3:
                this.$onAction.invoke();
                break;
            case 4:
                this.$onAction.invoke();
                break;
            case 5:
                this.$onAction.invoke();
                break;
            case 6:
                this.$onAction.invoke();
                break;
            default:
                this.$onAction.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
