/*
 * Holds the arguments for one of two composables and draws it when invoked as Function2. Instances
 * from the first constructor render ServicePhoneCard, and those from the second render
 * BasicInfoEditItem. The Integer argument is only checked and never passed on.
 */
package app.ui.lambda2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import editprofile.ui.EditBasicInfoScreenKt;

public final class ParamComposable implements Function2 {
    public final int kind;
    public final Function1 content;
    public final String first;
    public final String second;
    public final int intArg;
    public final int changedFlags;

    /**
     * Putting the int before the Function1 is what makes Java pick this constructor and set kind
     * 0.
     */
    public ParamComposable(String code, String title, int iconRes, Function1 onClick, int changedFlags) {
        this.kind = 0;
        this.first = code;
        this.second = title;
        this.intArg = iconRes;
        this.content = onClick;
        this.changedFlags = changedFlags;
    }
    /**
     * Here the Function1 comes before the int, which selects kind 1.
     */
    public ParamComposable(String label, String value, Function1 onClick, int thumbRes, int changedFlags) {
        this.kind = 1;
        this.first = label;
        this.second = value;
        this.content = onClick;
        this.intArg = thumbRes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)a;
                ((Integer)b).getClass();
                CustomerServiceScreenKt.ServicePhoneCard(this.first, this.second, this.intArg, this.content, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer)a;
                ((Integer)b).getClass();
                // BasicInfoEditItem takes the callback before the int, the reverse of
                // ServicePhoneCard above.
                EditBasicInfoScreenKt.BasicInfoEditItem(this.first, this.second, this.content, this.intArg, composer1, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
