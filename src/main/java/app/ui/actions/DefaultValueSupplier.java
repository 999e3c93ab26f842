/*
 * Maps an int variant, chosen at construction, to a fixed result on each invoke. Most variants
 * give kotlin.Unit, while a few build a serializer or a primitive serial descriptor.
 */
package app.ui.actions;

import com.ixvera.globalchat.feature.chat.viewmodel.MessageStatus;

public final class DefaultValueSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed for the object's life and only used to choose the branch in invoke. It is never
     * range-checked, so any int is accepted.
     */
    public final int variant;

    public DefaultValueSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Only variants 4, 5 and 8 produce a distinct value (variant 4 returns null), and it is
        // fetched again on each invoke. Every other variant, in or out of range, returns kotlin.Unit.INSTANCE.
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
                // The result is null, so a caller of this variant must handle null rather than
                // Unit.
                return null;
            case 5:
                // Returns the serializer from MessageStatus's companion, typed as Object, so the
                // caller has to cast it to use it.
                return MessageStatus.Companion.serializer();
            case 6:
                return kotlin.Unit.INSTANCE;
            case 7:
                return kotlin.Unit.INSTANCE;
            case 8:
                // Uses PrimitiveKind.STRING with the given serial name, so the descriptor
                // describes a value encoded as a single string.
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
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
            case 17:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
