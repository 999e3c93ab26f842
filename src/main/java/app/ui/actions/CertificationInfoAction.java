/*
 * Keeps one int chosen at construction and switches on it each time it is invoked as a Kotlin
 * Function0. A caller that passes 8 gets an exception and no value, so that caller must be ready
 * to catch kotlinx.serialization.SerializationException.
 */
package app.ui.actions;

/**
 * Zero-argument action whose result depends on variant. Every variant except 8 returns
 * kotlin.Unit.INSTANCE, and so does any value outside 0 to 14.
 */
public final class CertificationInfoAction implements kotlin.jvm.functions.Function0 {
    /**
     * Read only by invoke and final, so a given instance behaves the same on every call.
     */
    public final int variant;

    public CertificationInfoAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 7 and 9 to 14 are separate labels with the same outcome as default, so one
        // variant can get new behaviour by editing only its own case.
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
                return kotlin.Unit.INSTANCE;
            case 7:
                return kotlin.Unit.INSTANCE;
            case 8:
                // Variant 8 throws on every call and never returns. The message is fixed text and
                // carries no data from this object.
                throw new kotlinx.serialization.SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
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
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
