/*
 * Redraws one gold record entry by calling GoldDetailScreenKt.updateGoldRecordItem with the stored
 * record, the selected flag and both flag words, which are passed through unmodified. The helper's
 * own return value becomes invoke's result.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.GoldRecord;
import kotlin.jvm.functions.Function2;

public final class GoldRecordLambda implements Function2 {

    public final GoldRecord record;

    public final boolean selected;

    public final int changedFlags;

    public final int defaultFlags;

    public GoldRecordLambda(GoldRecord record, boolean selected, int changedFlags, int defaultFlags) {
        this.record = record;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * A null second argument throws at getClass, although the Integer's value is never read. The
     * flag words are forwarded without bit 0 being set.
     */
    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        return GoldDetailScreenKt.updateGoldRecordItem(this.record, this.selected, p1, this.changedFlags, this.defaultFlags);
    }

}
