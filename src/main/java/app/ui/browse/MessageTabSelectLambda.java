/*
 * Turns a one-argument selection callback into a no-argument handler that sends a single fixed
 * value. That value is either a HomeTab or a string, chosen by variant.
 */
package app.ui.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class MessageTabSelectLambda implements Function0 {
    /**
     * 0 sends HomeTab.MESSAGE, 1 sends the string "viewed_me", and any other value, negatives
     * included, sends "liked_me".
     */
    public final int variant;
    public final Function1 onSelect;

    public MessageTabSelectLambda(Function1 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeTab homeTab = HomeTab.MESSAGE;
                this.onSelect.invoke(homeTab);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke("viewed_me");
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke("liked_me");
                return Unit.INSTANCE;
        }
    }
}
