/*
 * Captures the arguments of an EditBasicInfoScreenKt.WheelPicker call (a list, a selected index, a
 * Function1 callback, a modifier and a RoundedCornerShape) and replays that call on each invoke
 * with the composer it receives.
 */
package editprofile.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ShapedListContent implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * The shape object is held by reference and passed to WheelPicker on every invoke.
     */
    public final RoundedCornerShape shape;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * selectedIndex is stored without a check against the list's size, and changedFlags and
     * defaultFlags reach WheelPicker as given, with no bit forced on.
     */
    public ShapedListContent(List items, int selectedIndex, Function1 onSelect, Modifier modifier, RoundedCornerShape shape, int changedFlags, int defaultFlags) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // The composer goes between shape and the two flag ints, matching WheelPicker's
        // parameter order. The second invoke argument is dropped after unboxing.
        EditBasicInfoScreenKt.WheelPicker(this.items, this.selectedIndex, this.onSelect, this.modifier, this.shape, composer, this.changedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
