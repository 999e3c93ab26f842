package app.ui.filter;

import com.ixvera.globalchat.data.model.DistanceFilter;
import com.ixvera.globalchat.data.model.GenderFilter;
import com.ixvera.globalchat.data.model.PurposeFilter;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;

import y8.c0_2;

/**
 * Action that calls onSelect once with a value fixed by kind.
 */
public final class FilterSelectAction implements a_2 {
    public final l_2 onSelect;
    public final int kind;

    public FilterSelectAction(l_2 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // kind picks the value handed to the callback
        switch (this.kind) {
            case 0:
                l_2 genderCallback = this.onSelect;
                GenderFilter genderFilter = GenderFilter.FEMALE;
                genderCallback.invoke(genderFilter);
                return c0_2.a;
            case 1:
                l_2 purposeCallback = this.onSelect;
                PurposeFilter purposeFilter = PurposeFilter.ALL;
                purposeCallback.invoke(purposeFilter);
                return c0_2.a;
            case 2:
                l_2 distanceCallback = this.onSelect;
                DistanceFilter distanceFilter = DistanceFilter.NEARBY;
                distanceCallback.invoke(distanceFilter);
                return c0_2.a;
            // Kinds 3, 4 and up, and negative kinds pass a String instead of a filter enum, so
            // onSelect has to accept whichever type its kind produces.
            case 3:
                this.onSelect.invoke("voice_message");
                return c0_2.a;
            default:
                this.onSelect.invoke("mutual_like");
                return c0_2.a;
        }
    }
}
