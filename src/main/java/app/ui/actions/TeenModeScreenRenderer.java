package app.ui.actions;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationTypeSelectScreenKt;
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel;

import app.improve.basicinfo.ImproveAvatarScreenKt;

/**
 * Fields are reused by variant. uri holds a function in 0, the view model in 1 and a Uri in 2, and
 * first and second change type the same way.
 */
public final class TeenModeScreenRenderer implements l9.p_2 {
    public final int extra;
    public final int flags;
    public final l9.a_2 onBack;
    public final Object uri;
    public final int variant;
    public final Object first;
    public final Object second;

    public TeenModeScreenRenderer(l9.a_2 function0, l9.a_2 function02, l9.a_2 function03, TeenModeViewModel teenModeViewModel, int i, int i2) {
        this.variant = 0;
        this.onBack = function0;
        this.uri = function02;
        this.first = function03;
        this.second = teenModeViewModel;
        this.flags = i;
        this.extra = i2;
    }

    public TeenModeScreenRenderer(DomesticCertificationViewModel domesticCertificationViewModel, l9.a_2 function0, l9.l_2 function1, l9.l_2 function12, int i, int i2) {
        this.variant = 1;
        this.uri = domesticCertificationViewModel;
        this.onBack = function0;
        this.first = function1;
        this.second = function12;
        this.flags = i;
        this.extra = i2;
    }

    public TeenModeScreenRenderer(Uri uri, String str, String str2, int i, l9.a_2 function0, int i2) {
        this.variant = 2;
        this.uri = uri;
        this.first = str;
        this.second = str2;
        this.flags = i;
        this.onBack = function0;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each constructor fixes its variant, so only 0 to 2 occur.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TeenModeScreenKt.TeenModeScreen(this.onBack, (l9.a_2) this.uri, (l9.a_2) this.first, (TeenModeViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
                return y8.c0_2.a;
            case 1:
                // This variant forwards the second argument's int value unchanged. Variant 0 sets
                // bit 0 of flags and passes it through updateChangedFlags, and variant 2 only
                // checks the argument for null.
                return DomesticCertificationTypeSelectScreenKt.updateScreen((DomesticCertificationViewModel) this.uri, this.onBack, (l9.l_2) this.first, (l9.l_2) this.second, this.flags, this.extra, (Composer) obj, ((Integer) obj2).intValue());
            default:
                ((Integer) obj2).getClass();
                return ImproveAvatarScreenKt.callAvatarSelector((Uri) this.uri, (String) this.first, (String) this.second, this.flags, this.onBack, (Composer) obj, this.extra);
        }
    }
}
