/*
 * Provides a no-argument function whose result depends only on a stored index. Almost every index
 * yields kotlin.Unit.INSTANCE, so the object can stand in for a do-nothing handler. Index 8
 * instead acts as a lazy source of the JsonPrimitive serial descriptor.
 */
package app.ui.actions;

/**
 * Every index returns kotlin.Unit.INSTANCE except 8, which returns another value.
 */
public final class EmptyActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction. Any int is accepted, and values outside 0 to 16 reach the default
     * branch.
     */
    public final int index;

    public EmptyActionLambda(int actionType) {
        this.index = actionType;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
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
            // Index 8 returns the JsonPrimitive serializer descriptor rather than kotlin.Unit.INSTANCE.
            case 8:
                // The serializer is fetched again on each call. Callers that use index 8 must cast
                // the result to a SerialDescriptor, not expect Unit.
                return kotlinx.serialization.json.JsonPrimitive.Companion.serializer().getDescriptor();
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
            case 15:
                return kotlin.Unit.INSTANCE;
            case 16:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
