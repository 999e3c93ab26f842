/*
 * Captures a Gift, a count, a selected flag and two flag words so
 * ChatScreenKt.showGiftMessageContent can be replayed with a new Composer. The untyped invoke
 * unboxes changed and delegates to the typed one.
 */
package chat.ui;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.Gift;

import kotlin.jvm.functions.Function2;

public final class GiftItemComposable implements Function2 {
    public final Gift gift;
    public final int count;
    public final boolean selected;
    public final int changedFlags;
    public final int changedFlags2;

    public GiftItemComposable(Gift gift, int count, boolean selected, int changedFlags, int changedFlags2) {
        this.gift = gift;
        this.count = count;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return invoke((Composer) composer, ((Integer) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed) {
        // changed is not used, and the composer is passed between changedFlags and changedFlags2.
        return ChatScreenKt.showGiftMessageContent(this.gift, this.count, this.selected, this.changedFlags, composer, this.changedFlags2);
    }
}
