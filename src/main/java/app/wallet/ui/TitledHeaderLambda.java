/*
 * Replays one of two composables that share four arguments, a Modifier, a title, a subtitle and an
 * int, plus two flag words. Which constructor ran fixes mode, and invoke switches on it to call
 * DomesticPointsDetailCard or ProfileScreenKt.InfoRowDefault. Both calls return Unit, and neither
 * one forces recomposition.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.profile.ui.ProfileScreenKt;
import com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreenKt;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for two rows that take the same arguments, each in its constructor's order:
 * mode 0 is DomesticPointsDetailCard and mode 1 is InfoRowDefault.
 */
public final class TitledHeaderLambda implements Function2 {

    /**
     * Set to 0 or 1 by the constructors only. In the switch, any value other than 0 would take the
     * InfoRowDefault path.
     */
    public final int mode;

    public final int value;

    public final String title;

    /**
     * Forwarded as the third argument on both paths.
     */
    public final String subtitle;

    public final Modifier modifier;

    public final int changedFlags;

    public final int defaultFlags;

    // case 0
    public TitledHeaderLambda(Modifier modifier, String title, String subtitle, int value, int changedFlags, int defaultFlags) {
        // The first constructor, which takes the Modifier first, is the one that selects
        // DomesticPointsDetailCard.
        this.mode = 0;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // case 1
    public TitledHeaderLambda(int value, String title, String subtitle, Modifier modifier, int changedFlags, int defaultFlags) {
        // The second constructor, which takes the int first, is the one that selects
        // InfoRowDefault.
        this.mode = 1;
        this.value = value;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer p1 = (Composer) p1Obj;
        ((Integer) p2Obj).getClass();
        // Both branches pass the two flag words through unchanged and return Unit.
        switch (this.mode) {
            case 0:
                DomesticPointsMallScreenKt.DomesticPointsDetailCard(this.modifier, this.title, this.subtitle, this.value, p1, this.changedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            default:
                ProfileScreenKt.InfoRowDefault(this.value, this.title, this.subtitle, this.modifier, p1, this.changedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
        }

    }

}
