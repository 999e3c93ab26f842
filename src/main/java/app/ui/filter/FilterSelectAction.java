/*
 * Sends a fixed filter value to onSelect when invoked, with kind choosing which. Kinds 0 to 2 send
 * GenderFilter.FEMALE, PurposeFilter.ALL and DistanceFilter.NEARBY. Kind 3 sends the string
 * "voice_message", and any other kind, including negatives, sends "mutual_like", so onSelect must
 * accept the type its kind produces.
 */
package app.ui.filter;

import com.ixvera.globalchat.data.model.DistanceFilter;
import com.ixvera.globalchat.data.model.GenderFilter;
import com.ixvera.globalchat.data.model.PurposeFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterSelectAction implements Function0 {
    public final Function1 onSelect;
    public final int kind;

    /**
     * Arguments come as callback then kind; for example FilterSelectAction(cb, 2) sends
     * DistanceFilter.NEARBY.
     */
    public FilterSelectAction(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // kind picks the value handed to the callback
        switch (this.kind) {
            case 0:
                Function1 genderCallback = this.onSelect;
                GenderFilter genderFilter = GenderFilter.FEMALE;
                genderCallback.invoke(genderFilter);
                return Unit.INSTANCE;
            case 1:
                Function1 purposeCallback = this.onSelect;
                PurposeFilter purposeFilter = PurposeFilter.ALL;
                purposeCallback.invoke(purposeFilter);
                return Unit.INSTANCE;
            case 2:
                Function1 distanceCallback = this.onSelect;
                DistanceFilter distanceFilter = DistanceFilter.NEARBY;
                distanceCallback.invoke(distanceFilter);
                return Unit.INSTANCE;
            case 3:
                this.onSelect.invoke("voice_message");
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke("mutual_like");
                return Unit.INSTANCE;
        }
    }
}
