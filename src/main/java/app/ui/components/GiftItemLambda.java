/*
 * Stores a Gift, its selected state, a click callback, a Modifier and three int values, and on
 * each invocation passes them with the given Composer to
 * GiftSelectorKt.giftItemWithChangedFlags$lambda$7, returning whatever that call returns.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.data.model.Gift;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GiftItemLambda implements Function2 {

    public final Gift gift;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public GiftItemLambda(
            Gift gift,
            boolean selected,
            Function0 onClick,
            Modifier modifier,
            int changedFlags,
            int changedFlags2,
            int changedFlags3) {
        this.gift = gift;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Number)b).intValue();
        // No flag goes through updateChangedFlags here: changedFlags is passed before the Composer
        // and changedFlags2 and changedFlags3 after it, in that order, so these positions must
        // match the callee's parameter list.
        return GiftSelectorKt.giftItemWithChangedFlags$lambda$7(
                this.gift,
                this.selected,
                this.onClick,
                this.modifier,
                this.changedFlags,
                composer,
                this.changedFlags2,
                this.changedFlags3);
    }
}
