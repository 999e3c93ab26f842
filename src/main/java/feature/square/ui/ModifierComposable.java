/*
 * Keeps the state, click callback, index, modifier and two flag words needed for
 * VoiceRecordScreenKt.PostTabs. Each invoke makes that call with the composer it is given and
 * returns Unit.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for VoiceRecordScreenKt.PostTabs. Every argument is the one captured at
 * construction, and the changed value supplied at restart is ignored.
 */
public final class ModifierComposable implements Function2 {
    public final VoiceSquareState state;
    public final Function1 onClick;
    public final int index;
    public final Modifier modifier;
    public final int flags;
    public final int extraFlags;

    /**
     * The constructor order matches the PostTabs parameter order, without the composer.
     */
    public ModifierComposable(VoiceSquareState state, Function1 onClick, int index, Modifier modifier, int flags, int extraFlags) {
        this.state = state;
        this.onClick = onClick;
        this.index = index;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.flags;
        int extraFlags = this.extraFlags;
        // flags comes before extraFlags, and since both are ints, swapping them would still
        // compile but hand PostTabs the wrong words.
        VoiceRecordScreenKt.PostTabs(this.state, this.onClick, this.index, this.modifier, composer, flags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
