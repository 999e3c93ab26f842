/*
 * Returns a fixed value chosen by an int given at construction, with no side effects, so the same
 * instance can be invoked any number of times.
 */
package app.ui.actions;

/**
 * Holds no state. Every kind returns the shared constant except kind 8, which returns the Integer
 * 3, and kind 10, which returns the JsonNull serializer descriptor.
 */
public final class ConstantResultAction implements kotlin.jvm.functions.Function0 {
    /**
     * Any int is accepted; values outside 0 to 20 take the default branch and behave like the Unit
     * cases.
     */
    public final int kind;

    public ConstantResultAction(int value) {
        this.kind = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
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
                // Autoboxed to an Integer, so a caller that casts the result must expect Integer
                // here rather than Unit.
                return 3;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                // The descriptor is fetched from the JsonNull serializer on every invoke rather
                // than kept in a field.
                return kotlinx.serialization.json.JsonNull.INSTANCE.serializer().getDescriptor();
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
            case 18:
                return kotlin.Unit.INSTANCE;
            case 19:
                return kotlin.Unit.INSTANCE;
            case 20:
                return kotlin.Unit.INSTANCE;
            default:
                // Negative kinds and kinds above 20 land here as well.
                return kotlin.Unit.INSTANCE;
        }
    }
}
