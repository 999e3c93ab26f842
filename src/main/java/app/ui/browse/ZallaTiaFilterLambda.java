/*
 * Turns a one-argument selection callback into a no-argument handler. Depending on variant, it
 * sends one fixed value: a HomeTab, a MoreFilter, a DistanceFilter, a string or a ZallaTiaTab.
 */
package app.ui.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.ixvera.globalchat.data.model.DistanceFilter;
import com.ixvera.globalchat.data.model.MoreFilter;
import com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaTab;


public final class ZallaTiaFilterLambda implements Function0 {
    /**
     * 0 sends HomeTab.DISCOVER, 1 sends MoreFilter.GENDER, 2 sends MoreFilter.HEIGHT, 3 sends
     * DistanceFilter.ALL, 4 sends "liked_me", 5 sends "viewed_me", and any other value sends
     * ZallaTiaTab.ALL.
     */
    public final int variant;
    public final Function1 onSelect;

    public ZallaTiaFilterLambda(Function1 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeTab homeTab = HomeTab.DISCOVER;
                this.onSelect.invoke(homeTab);
                return Unit.INSTANCE;
            case 1:
                MoreFilter moreFilter = MoreFilter.GENDER;
                this.onSelect.invoke(moreFilter);
                return Unit.INSTANCE;
            case 2:
                MoreFilter heightFilter = MoreFilter.HEIGHT;
                this.onSelect.invoke(heightFilter);
                return Unit.INSTANCE;
            case 3:
                // One callback can receive values of five different types across the variants, so
                // the Function1 given to each instance must accept the type its variant produces.
                DistanceFilter distanceFilter = DistanceFilter.ALL;
                this.onSelect.invoke(distanceFilter);
                return Unit.INSTANCE;
            case 4:
                this.onSelect.invoke("liked_me");
                return Unit.INSTANCE;
            case 5:
                this.onSelect.invoke("viewed_me");
                return Unit.INSTANCE;
            // This branch catches 6 and every value outside 0 to 5, negative values included.
            default:
                ZallaTiaTab zallaTiaTab = ZallaTiaTab.ALL;
                this.onSelect.invoke(zallaTiaTab);
                return Unit.INSTANCE;
        }
    }
}
