package feature.square.ui;

import app.compose.lambda.a_2;
import y8.c0_2;

/**
 * $id does not affect behaviour. Every branch, including the default for unknown ids, runs
 * $onAction exactly once.
 */
public final class ForwardAction implements a_2 {
    public final int $id;
    public final a_2 $onAction;

    public ForwardAction(int id, a_2 onAction) {
        this.$id = id;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke() {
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
        return c0_2.a;
    }
}
