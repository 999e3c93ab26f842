package feature.square.ui;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;
import y8.c0_2;

/**
 * Each run boxes the captured index to Integer and passes it to onSelect.
 */
public final class SelectIndexAction implements a_2 {
    public final l_2 onSelect;
    public final int index;

    public SelectIndexAction(l_2 onSelect, int index) {
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer value = this.index;
        this.onSelect.invoke(value);
        return c0_2.a;
    }
}
