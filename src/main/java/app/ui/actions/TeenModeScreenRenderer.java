/*
 * Replays one of three composable calls, picked by which constructor was used, when invoked with a
 * Composer and a boxed Integer, and returns Unit in each case. The shared fields change type by
 * variant: uri holds a function, a view model or a Uri, while first and second hold functions,
 * strings or a view model. invoke casts each one back to the type its callee expects.
 */
package app.ui.actions;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationTypeSelectScreenKt;
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel;

import app.improve.basicinfo.ImproveAvatarScreenKt;

public final class TeenModeScreenRenderer implements kotlin.jvm.functions.Function2 {
    public final int extra;
    public final int flags;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Holds a Uri only in variant 2. In variant 0 it is a callback, and in variant 1 it is the
     * certification view model.
     */
    public final Object uri;
    public final int variant;
    public final Object first;
    public final Object second;

    public TeenModeScreenRenderer(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, TeenModeViewModel teenModeViewModel, int i, int i2) {
        this.variant = 0;
        this.onBack = function0;
        this.uri = function02;
        this.first = function03;
        this.second = teenModeViewModel;
        this.flags = i;
        this.extra = i2;
    }

    /**
     * Puts the view model in uri and the back callback in onBack. first and second are both
     * one-argument callbacks, passed to the callee in that order.
     */
    public TeenModeScreenRenderer(DomesticCertificationViewModel domesticCertificationViewModel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int i, int i2) {
        this.variant = 1;
        this.uri = domesticCertificationViewModel;
        this.onBack = function0;
        this.first = function1;
        this.second = function12;
        this.flags = i;
        this.extra = i2;
    }

    /**
     * Here flags is a plain int argument, passed fourth to AvatarSelector, and extra goes after
     * the Composer as the last argument.
     */
    public TeenModeScreenRenderer(Uri uri, String str, String str2, int i, kotlin.jvm.functions.Function0 function0, int i2) {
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
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The argument order is onBack, uri, first, second, so swapping the constructor's
                // function parameters changes which callback the screen receives.
                TeenModeScreenKt.TeenModeScreen(this.onBack, (kotlin.jvm.functions.Function0) this.uri, (kotlin.jvm.functions.Function0) this.first, (TeenModeViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Variants 0 and 1 set bit 0 of flags and pass it through updateChangedFlags, and
                // variant 2 only checks the argument for null.
                ((Integer) obj2).intValue();
                DomesticCertificationTypeSelectScreenKt.DomesticCertificationTypeSelectScreen((DomesticCertificationViewModel) this.uri, this.onBack, (kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
                return kotlin.Unit.INSTANCE;
            // Reached only by variant 2, since each constructor sets variant to 0, 1 or 2.
            default:
                ((Integer) obj2).getClass();
                // The Integer's value is dropped, so the call sees only the stored ints.
                ImproveAvatarScreenKt.AvatarSelector((Uri) this.uri, (String) this.first, (String) this.second, this.flags, this.onBack, (Composer) obj, this.extra);
                return kotlin.Unit.INSTANCE;
        }
    }
}
