package app.callbacks;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.components.AccountTextFieldsKt;
import app.improve.basicinfo.ImproveAvatarScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda; "kind" selects which composable is recomposed.
public final class ComposeScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final int number;
    public final Object second;
    public final Function1 callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    /**
     * Kind 1 stores label in first and text in second. The call then passes them back in
     * text-then-label order.
     */
    public ComposeScreenLambda(String text, Function1 callback, Modifier modifier, String label, int number, int changed, int defaultFlags) {
        this.kind = 1;
        this.second = text;
        this.callback = callback;
        this.modifier = modifier;
        this.first = label;
        this.number = number;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0 stores the list in first and the text in second.
     */
    public ComposeScreenLambda(List list, String text, Function1 callback, Modifier modifier, int number, int changed, int defaultFlags) {
        this.kind = 0;
        this.first = list;
        this.second = text;
        this.callback = callback;
        this.modifier = modifier;
        this.number = number;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 keeps the Function0 in second, so second is not always a String.
     */
    public ComposeScreenLambda(Uri uri, int number, Function0 function0, Function1 callback, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 2;
        this.first = uri;
        this.number = number;
        this.second = function0;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ((Integer) changedArg).getClass();
                // ReportTypeChipGroup takes no number, so it is not passed.
                ReportScreenKt.ReportTypeChipGroup((List) this.first, (String) this.second, this.callback, this.modifier, composer, this.changed, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                // Only the password field sets the low bit through updateChangedFlags. Kinds 0 and
                // 2 pass changed unmodified. Default bit 32 leaves keyboardOptions at its default.
                AccountTextFieldsKt.PasswordTextField((String) this.second, this.callback, this.modifier, (String) this.first, this.number, null, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags | 32);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).getClass();
                ImproveAvatarScreenKt.PhotoItem((Uri) this.first, this.number, (Function0) this.second, this.callback, this.modifier, composer, this.changed, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
