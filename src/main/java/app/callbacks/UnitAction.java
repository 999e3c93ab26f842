package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op actions; kinds 3 and 4 are the empty default callbacks of the certification screens.
public final class UnitAction implements Function0 {
    public final int kind;

    public UnitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every value, including those above 18 or below 0, returns Unit and does nothing else.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
