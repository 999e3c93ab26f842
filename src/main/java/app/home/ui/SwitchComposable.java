package app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.profile.ui.ProfileScreenKt;

public final class SwitchComposable implements Function2 {
    public final int kind;
    public final Function3 content;
    public final int changedFlags;

    /**
     * changedFlags comes first in the constructor, ahead of kind and content.
     */
    public SwitchComposable(int changedFlags, int kind, Function3 content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // kind picks the home or the profile section card; the build has one SectionCard, the
        // profile screen's, so both kinds draw it
        switch (this.kind) {
            case 0:
                ProfileScreenKt.SectionCard(this.content, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                ProfileScreenKt.SectionCard(this.content, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
