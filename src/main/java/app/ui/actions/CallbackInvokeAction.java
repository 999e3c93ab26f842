/*
 * Wraps a single Function0 together with an integer selector so it can be passed wherever a
 * Function0 is expected. invoke runs the callback once and returns kotlin.Unit.INSTANCE in place
 * of the callback's own result.
 */
package app.ui.actions;

/**
 * Every selector calls the callback directly and returns kotlin.Unit.INSTANCE.
 */
public final class CallbackInvokeAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 callback;
    public final int selector;

    public CallbackInvokeAction(int operationType, kotlin.jvm.functions.Function0 callback) {
        this.selector = operationType;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The callback's return value is dropped. If the callback throws, the exception
                // leaves invoke and nothing is returned.
                this.callback.invoke();
                break;
            case 1:
                this.callback.invoke();
                break;
            case 2:
                this.callback.invoke();
                break;
            case 3:
                this.callback.invoke();
                break;
            case 4:
                this.callback.invoke();
                break;
            case 5:
                this.callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
