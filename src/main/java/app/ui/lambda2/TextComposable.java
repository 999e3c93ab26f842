/*
 * Draws InfoRow from a captured label and value when invoked as Function2, passing the stored
 * changedFlags with the Composer.
 */
package app.ui.lambda2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String first;
    public final String second;
    public final int changedFlags;

    public TextComposable(String label, String value, int changedFlags) {
        this.first = label;
        this.second = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        ((Integer)b).getClass();
        // first is passed before second. The Integer argument above is checked but unused.
        CustomerServiceScreenKt.InfoRow(this.first, this.second, composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
