package app.callbacks;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationReviewScreenKt;
import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationTypeSelectScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Mostly no-op actions; two kinds delegate to the certification screens.
public final class UnitAction implements Function0 {
    public final int kind;

    public UnitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kinds 3 and 4 call out. Every other value, including those above 18 or below 0,
        // returns Unit and does nothing else.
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
                return DomesticCertificationReviewScreenKt.noOpClick();
            case 4:
                return DomesticCertificationTypeSelectScreenKt.noOp();
            default:
                return Unit.INSTANCE;
        }
    }
}
