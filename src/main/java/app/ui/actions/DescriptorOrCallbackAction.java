/*
 * Function0 with two behaviours, chosen by which constructor built it. Variant 0 calls a
 * two-argument callback with a list and an index. Variant 1 builds an array of
 * kotlinx.serialization object descriptors, one for each of the first number elements of a parent
 * descriptor. first, second and number hold different types per variant, and invoke casts them to
 * match.
 */
package app.ui.actions;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

public final class DescriptorOrCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * A Function2 for variant 0, or the name-prefix String for variant 1.
     */
    public final Object first;
    public final int number;
    /**
     * The ArrayList for variant 0, or the parent SerialDescriptor for variant 1.
     */
    public final Object second;

    public DescriptorOrCallbackAction(kotlin.jvm.functions.Function2 function2, ArrayList arrayList, int i) {
        this.variant = 0;
        this.first = function2;
        this.second = arrayList;
        this.number = i;
    }

    public DescriptorOrCallbackAction(int i, String str, SerialDescriptor elements) {
        this.variant = 1;
        this.number = i;
        this.first = str;
        this.second = elements;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // number is boxed to Integer because Function2 takes objects. The list is passed
                // first and the index second.
                Integer obj = this.number;
                ArrayList arrayList = (ArrayList) this.second;
                ((kotlin.jvm.functions.Function2) this.first).invoke(arrayList, obj);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // One descriptor per element, named "<serialName>.<elementName>".
                int i = this.number;
                // number must not exceed the element count of elements, or the loop throws
                // IndexOutOfBoundsException. A number of zero yields an empty array.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[i];
                for (int i2 = 0; i2 < i; i2++) {
                    // Example: first "Shape" and element 0 named "circle" give "Shape.circle".
                    // Each built descriptor has kind OBJECT, no type parameters and a builder that
                    // adds nothing, so it has no elements.
                    serialDescriptorArr[i2] = SerialDescriptorsKt.buildSerialDescriptor((String) this.first + "." + ((SerialDescriptor) this.second).getElementName(i2), StructureKind.OBJECT.INSTANCE,
                            new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
                }
                // The array itself is the result of invoke, so callers of variant 1 get a
                // SerialDescriptor[] rather than Unit.
                return serialDescriptorArr;
            }
        }
    }
}
