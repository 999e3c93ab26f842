/*
 * Two constructors fix kind, and invoke passes the same four captured values and the composer to
 * whichever composable that kind selects.
 */
package editprofile.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zallatia.ui.ZallaTiaScreenKt;

public final class StringContent implements Function2 {
    // 0: edit profile input field, otherwise: mutual like search bar
    public final int kind;
    public final String text;
    public final int resId;
    public final Function1 content;
    public final int changedFlags;

    /**
     * Sets kind 1; this constructor and the kind-0 one differ only in whether the int or the
     * Function1 comes second, and that order is what picks one at a call site.
     */
    public StringContent(String text, int resId, Function1 content, int changedFlags) {
        this.kind = 1;
        this.text = text;
        this.resId = resId;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // Both branches pass identical arguments, so only kind decides which screen's composable
        // runs.
        switch (this.kind) {
            case 0:
                EditProfileScreenKt.InputField(this.text, this.resId, this.content, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                ZallaTiaScreenKt.SearchBar(this.text, this.resId, this.content, composer, this.changedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }

    public StringContent(String text, Function1 content, int resId, int changedFlags) {
        this.kind = 0;
        this.text = text;
        this.content = content;
        this.resId = resId;
        this.changedFlags = changedFlags;
    }
}
