/*
 * Turns a one-argument selection callback into a no-argument handler that always sends the same
 * constant. Which constant it sends depends on the variant fixed at construction.
 */
package app.ui.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.ixvera.globalchat.data.model.MoreFilter;


public final class HomeTabSelectLambda implements Function0 {
    // 0 selects the home tab, anything else selects the weight filter
    public final int variant;
    public final Function1 onSelect;

    public HomeTabSelectLambda(Function1 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeTab homeTab = HomeTab.HOME;
                // The HOME case and the default case send values of two different types to the
                // same Function1, so the callback paired with each variant must accept the type
                // that variant sends.
                this.onSelect.invoke(homeTab);
                return Unit.INSTANCE;
            default:
                MoreFilter moreFilter = MoreFilter.WEIGHT;
                this.onSelect.invoke(moreFilter);
                return Unit.INSTANCE;
        }
    }
}
