package app.ui.browse;

import y8.c0_2;

/**
 * Variant 0 sends HomeTab.MESSAGE, 1 sends "viewed_me", and anything else sends "liked_me".
 */
public final class MessageTabSelectLambda implements l9.a_2 {
    public final int variant;
    public final l9.l_2 onSelect;

    public MessageTabSelectLambda(l9.l_2 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // The callback receives either a HomeTab or a String, depending on the variant.
        switch (this.variant) {
            case 0:
                HomeTab homeTab = HomeTab.MESSAGE;
                this.onSelect.invoke(homeTab);
                return c0_2.a;
            case 1:
                this.onSelect.invoke("viewed_me");
                return c0_2.a;
            default:
                this.onSelect.invoke("liked_me");
                return c0_2.a;
        }
    }
}
