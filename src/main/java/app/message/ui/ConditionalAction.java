/*
 * Wraps a Kotlin no-argument function so that calling it runs the wrapped action only when the
 * flag given at construction is true.
 */
package app.message.ui;

/**
 * Runs the action only when enabled.
 */
public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 action;

    public ConditionalAction(boolean enabled, kotlin.jvm.functions.Function0 action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        final boolean isAvailable = this.enabled;
        final kotlin.jvm.functions.Function0 onClick = this.action;
        // When enabled is false nothing runs, yet Unit is still returned.
        if (isAvailable) {
            onClick.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
