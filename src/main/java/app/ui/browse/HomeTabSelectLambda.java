package app.ui.browse;

import com.ixvera.globalchat.data.model.MoreFilter;

import y8.c0_2;

public final class HomeTabSelectLambda implements l9.a_2 {
    // 0 selects the home tab, anything else selects the weight filter
    public final int variant;
    public final l9.l_2 onSelect;

    public HomeTabSelectLambda(l9.l_2 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    /**
     * onSelect gets a HomeTab for variant 0 and a MoreFilter otherwise, so its parameter type must
     * accept what this instance's variant sends.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeTab homeTab = HomeTab.HOME;
                this.onSelect.invoke(homeTab);
                return c0_2.a;
            default:
                MoreFilter moreFilter = MoreFilter.WEIGHT;
                this.onSelect.invoke(moreFilter);
                return c0_2.a;
        }
    }
}
