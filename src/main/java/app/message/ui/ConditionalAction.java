package app.message.ui;

/**
 * Runs the action only when enabled.
 */
public final class ConditionalAction implements l9.a_2 {
    public final boolean enabled;
    public final l9.a_2 action;

    public ConditionalAction(boolean enabled, l9.a_2 action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        final boolean isAvailable = this.enabled;
        final l9.a_2 onClick = this.action;
        // enabled is fixed at construction. When it is false the action is skipped, but the same
        // value is still returned.
        if (isAvailable) {
            onClick.invoke();
        }
        return y8.c0_2.a;
    }
}
