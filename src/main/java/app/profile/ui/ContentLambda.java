/*
 * Holds the arguments of one ProfileScreenKt.ActionTextButtonEntry call and repeats that call each
 * time it is invoked with a Composer, returning the entry's result.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final long number;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    public ContentLambda(String text, long number, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changed, int i) {
        this.text = text;
        this.number = number;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        changed2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = changed;
        int i2 = changed2;
        // The two stored ints go after the composer in the order changed, changed2, which matches
        // the constructor's last two parameters.
        return ProfileScreenKt.ActionTextButtonEntry(text, number, onClick, modifier, composer, i, i2);
    }
}
