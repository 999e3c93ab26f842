package app.profile.ui;

import androidx.compose.runtime.Composer;

public final class ProfileSectionLambda implements l9.p_2 {
    public final String title;
    public final String subtitle;
    public final int flags;
    public final int count;
    public final l9.a_2 onFirstClick;
    public final l9.a_2 onSecondClick;
    public final l9.a_2 onThirdClick;
    public final l9.a_2 onFourthClick;
    public final int changed;
    public final int changed2;

    /**
     * The four click callbacks share a type and are forwarded by position. Reordering them
     * compiles but swaps which click runs which action.
     */
    public ProfileSectionLambda(String title, String subtitle, int flags, int count, l9.a_2 onFirstClick, l9.a_2 onSecondClick, l9.a_2 onThirdClick, l9.a_2 onFourthClick, int changed, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
        this.count = count;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.changed = changed;
        changed2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = changed;
        int i2 = changed2;
        return ProfileScreenKt.ProfileMenuBottomSheetEntry(title, subtitle, flags, count, onFirstClick, onSecondClick, onThirdClick, onFourthClick, composer, i, i2);
    }
}
