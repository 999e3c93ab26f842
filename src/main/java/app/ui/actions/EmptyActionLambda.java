package app.ui.actions;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationPhotoUploadScreenKt;

/**
 * Every index returns y8.c0_2.a except 6 and 8, which return other values.
 */
public final class EmptyActionLambda implements l9.a_2 {
    public final int index;

    public EmptyActionLambda(int actionType) {
        this.index = actionType;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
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
            // Index 6 returns whatever noOp returns.
            case 6:
                return DomesticCertificationPhotoUploadScreenKt.noOp();
            case 7:
                return y8.c0_2.a;
            // Index 8 returns ha.t.b rather than y8.c0_2.a.
            case 8:
                return ha.t.b;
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
            default:
                return y8.c0_2.a;
        }
    }
}
