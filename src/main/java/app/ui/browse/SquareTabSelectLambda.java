/*
 * Turns a one-argument selection callback into a no-argument handler that sends a single constant,
 * either a HomeTab or a MoreFilter depending on variant.
 */
package app.ui.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.ixvera.globalchat.data.model.MoreFilter;


public final class SquareTabSelectLambda implements Function0 {
    // 0 selects the square tab, anything else selects the education filter
    public final int variant;
    public final Function1 onSelect;

    public SquareTabSelectLambda(Function1 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 sends a HomeTab, while the default sends a MoreFilter. The captured
                // callback therefore has to accept the type that belongs to its variant.
                HomeTab homeTab = HomeTab.SQUARE;
                this.onSelect.invoke(homeTab);
                return Unit.INSTANCE;
            default:
                MoreFilter moreFilter = MoreFilter.EDUCATION;
                this.onSelect.invoke(moreFilter);
                return Unit.INSTANCE;
        }
    }
}
