package app.ui.actions;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.components.TransitionLocals;

/**
 * The result depends on the variant alone. The object holds no other state, so instances with
 * equal variants behave the same.
 */
public final class UnitSupplier implements l9.a_2 {
    public final int variant;

    public UnitSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variant 6 is the only branch that returns null. Every other value, including values
        // outside 0 to 17, yields y8.c0_2.a.
        switch (this.variant) {
            case 0:
                return y8.c0_2.a;
            case 1:
                return y8.c0_2.a;
            case 2:
                return y8.c0_2.a;
            case 3:
                return y8.c0_2.a;
            case 4:
                return y8.c0_2.a;
            case 5:
                return y8.c0_2.a;
            case 6:
                ProvidableCompositionLocal<SharedTransitionScope> providableCompositionLocal = TransitionLocals.sharedTransitionScopeLocal;
                return null;
            case 7:
                return y8.c0_2.a;
            case 8:
                return y8.c0_2.a;
            case 9:
                return y8.c0_2.a;
            case 10:
                return y8.c0_2.a;
            case 11:
                return y8.c0_2.a;
            case 12:
                return y8.c0_2.a;
            case 13:
                return y8.c0_2.a;
            case 14:
                return y8.c0_2.a;
            case 15:
                return y8.c0_2.a;
            case 16:
                return y8.c0_2.a;
            case 17:
                return y8.c0_2.a;
            default:
                return y8.c0_2.a;
        }
    }
}
