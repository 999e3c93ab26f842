/*
 * A Function0 that performs no work and returns Unit.INSTANCE whatever kind it was built with.
 */
package app.ui.lambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    /**
     * Stored but never changes the outcome of invoke.
     */
    public final int kind;

    public EmptyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 15 and the default all return the same Unit.INSTANCE, so a negative kind
        // or one above 15 behaves exactly like a listed one.
        switch(this.kind) {
            case 0: 
                return Unit.INSTANCE;
            case 1: 
                return Unit.INSTANCE;
            case 2: 
                return Unit.INSTANCE;
            case 3: 
                return Unit.INSTANCE;
            case 4: 
                return Unit.INSTANCE;
            case 5: 
                return Unit.INSTANCE;
            case 6: 
                return Unit.INSTANCE;
            case 7: 
                return Unit.INSTANCE;
            case 8: 
                return Unit.INSTANCE;
            case 9: 
                return Unit.INSTANCE;
            case 10: 
                return Unit.INSTANCE;
            case 11: 
                return Unit.INSTANCE;
            case 12: 
                return Unit.INSTANCE;
            case 13: 
                return Unit.INSTANCE;
            case 14: 
                return Unit.INSTANCE;
            case 15: 
                return Unit.INSTANCE;
            default: 
                return Unit.INSTANCE;
        }
    }
}
