package app.ui.actions;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The constructor decides the variant. Variant 0 defers a callback with a list and an index;
 * variant 1 builds one child descriptor per element.
 */
public final class DescriptorOrCallbackAction implements l9.a_2 {
    public final int variant;
    public final Object first;
    public final int number;
    public final Object second;

    public DescriptorOrCallbackAction(l9.p_2 function2, ArrayList arrayList, int i) {
        this.variant = 0;
        this.first = function2;
        this.second = arrayList;
        this.number = i;
    }

    public DescriptorOrCallbackAction(int i, String str, ga.c0_2 elements) {
        this.variant = 1;
        this.number = i;
        this.first = str;
        this.second = elements;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Integer obj = this.number;
                ArrayList arrayList = (ArrayList) this.second;
                ((l9.p_2) this.first).invoke(arrayList, obj);
                return y8.c0_2.a;
            }
            default: {
                // One descriptor per element, named "<serialName>.<elementName>".
                int i = this.number;
                // number must not exceed the length of elements.e, or the loop throws
                // ArrayIndexOutOfBoundsException. A number of zero yields an empty array.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[i];
                for (int i2 = 0; i2 < i; i2++) {
                    serialDescriptorArr[i2] = ea.h.c((String) this.first + "." + ((ga.c0_2) this.second).e[i2], ea.j_2.d_2.a,
                            new SerialDescriptor[0]);
                }
                return serialDescriptorArr;
            }
        }
    }
}
