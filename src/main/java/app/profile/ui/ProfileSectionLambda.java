/*
 * Stores the arguments of one ProfileScreenKt.ProfileMenuBottomSheetEntry call and repeats that
 * call with the Composer passed to invoke, returning the entry's result.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;

public final class ProfileSectionLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    /**
     * flags and count are forwarded as given, with no range check here.
     */
    public final int flags;
    public final int count;
    /**
     * The four click callbacks share one type, so only their order in the constructor decides
     * which parameter of the entry each one fills.
     */
    public final kotlin.jvm.functions.Function0 onFirstClick;
    public final kotlin.jvm.functions.Function0 onSecondClick;
    public final kotlin.jvm.functions.Function0 onThirdClick;
    public final kotlin.jvm.functions.Function0 onFourthClick;
    public final int changed;
    public final int changed2;

    public ProfileSectionLambda(String title, String subtitle, int flags, int count, kotlin.jvm.functions.Function0 onFirstClick, kotlin.jvm.functions.Function0 onSecondClick, kotlin.jvm.functions.Function0 onThirdClick, kotlin.jvm.functions.Function0 onFourthClick, int changed, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
        this.count = count;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.changed = changed;
        // The constructor's last parameter i becomes changed2; invoke passes changed and then
        // changed2 after the composer.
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
