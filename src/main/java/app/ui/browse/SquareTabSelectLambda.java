package app.ui.browse;

import com.ixvera.globalchat.data.model.MoreFilter;

import y8.c0_2;

public final class SquareTabSelectLambda implements l9.a_2 {
    // 0 selects the square tab, anything else selects the education filter
    public final int variant;
    public final l9.l_2 onSelect;

    public SquareTabSelectLambda(l9.l_2 onSelect, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0, including negative values, sends MoreFilter.EDUCATION; the
        // callback must accept the type its variant sends.
        switch (this.variant) {
            case 0:
                HomeTab homeTab = HomeTab.SQUARE;
                this.onSelect.invoke(homeTab);
                return c0_2.a;
            default:
                MoreFilter moreFilter = MoreFilter.EDUCATION;
                this.onSelect.invoke(moreFilter);
                return c0_2.a;
        }
    }
}
