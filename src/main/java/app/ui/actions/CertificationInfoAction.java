package app.ui.actions;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationInfoInputScreenKt;

/**
 * Zero-argument action whose result depends on variant. Every variant except 3 and 8 returns
 * y8.c0_2.a, and so does any value outside 0 to 14.
 */
public final class CertificationInfoAction implements l9.a_2 {
    public final int variant;

    public CertificationInfoAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return y8.c0_2.a;
            case 1:
                return y8.c0_2.a;
            case 2:
                return y8.c0_2.a;
            case 3:
                return DomesticCertificationInfoInputScreenKt.emptyContentAction();
            case 4:
                return y8.c0_2.a;
            case 5:
                return y8.c0_2.a;
            case 6:
                return y8.c0_2.a;
            case 7:
                return y8.c0_2.a;
            case 8:
                // Variant 8 never returns: every invoke throws, so an instance built with 8 fails
                // each time it is called.
                throw new kotlinx.serialization.g_2("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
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
            default:
                return y8.c0_2.a;
        }
    }
}
