package app.ui.actions;

import coil.compose.ImageLoaderProvidableCompositionLocal;

import com.ixvera.globalchat.feature.chat.viewmodel.MessageStatus;

/**
 * The result depends only on the variant, which is fixed at construction.
 */
public final class DefaultValueSupplier implements l9.a_2 {
    public final int variant;

    public DefaultValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Only variants 4, 5 and 8 produce a distinct value, and it is fetched again on each
        // invoke. Every other variant, in or out of range, returns y8.c0_2.a.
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
                return ImageLoaderProvidableCompositionLocal.a();
            case 5:
                return MessageStatus.serializer2();
            case 6:
                return y8.c0_2.a;
            case 7:
                return y8.c0_2.a;
            case 8:
                return ha.o_2.b;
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
