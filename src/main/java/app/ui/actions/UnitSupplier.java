/*
 * Returns a fixed result per int variant on each invoke. Almost every branch yields kotlin.Unit,
 * and one calls into TransitionLocals before returning null.
 */
package app.ui.actions;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.components.TransitionLocals;

public final class UnitSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Set once at construction and used only to choose the switch branch. No range check is made.
     */
    public final int variant;

    public UnitSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variant 6 is the only branch that returns null. Every other value, including values
        // outside 0 to 17, yields kotlin.Unit.INSTANCE.
        switch (this.variant) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6:
                // Unlike every other branch, this one calls getSharedTransitionScopeLocal on
                // TransitionLocals.INSTANCE, and it does so on every invoke of this variant.
                ProvidableCompositionLocal<SharedTransitionScope> providableCompositionLocal = TransitionLocals.INSTANCE.getSharedTransitionScopeLocal();
                return null;
            case 7:
                return kotlin.Unit.INSTANCE;
            case 8:
                return kotlin.Unit.INSTANCE;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                return kotlin.Unit.INSTANCE;
            case 11:
                return kotlin.Unit.INSTANCE;
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                return kotlin.Unit.INSTANCE;
            case 14:
                return kotlin.Unit.INSTANCE;
            case 15:
                return kotlin.Unit.INSTANCE;
            case 16:
                return kotlin.Unit.INSTANCE;
            case 17:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
