package app.home.ui;

import androidx.compose.runtime.Composer;

import app.compose.lambda.p_2;
import app.compose.lambda.q_2;

import app.profile.ui.ProfileScreenKt;

public final class SwitchComposable implements p_2 {
    public final int kind;
    public final q_2 content;
    public final int changedFlags;

    /**
     * changedFlags comes first in the constructor, ahead of kind and content.
     */
    public SwitchComposable(int changedFlags, int kind, q_2 content) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // kind picks the home or the profile section card
        switch (this.kind) {
            case 0:
                return HomeTabScreenKt.showSectionCard(this.content, composer, this.changedFlags);
            default:
                return ProfileScreenKt.SectionCardEntry(this.content, composer, this.changedFlags);
        }
    }
}
