package app.ui.actions;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationPhotoUploadScreenKt;
import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationReviewScreenKt;

/**
 * Variant picks the result. Only 6 and 7 delegate to screen helpers; every other value, listed or
 * not, returns y8.c0_2.a.
 */
public final class CertificationPhotoReviewAction implements l9.a_2 {
    public final int variant;

    public CertificationPhotoReviewAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variant numbers are positional, so renumbering cases changes which caller gets the
        // upload or the review action.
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
                return DomesticCertificationPhotoUploadScreenKt.noOpUploadAction();
            case 7:
                return DomesticCertificationReviewScreenKt.noOpAction();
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
