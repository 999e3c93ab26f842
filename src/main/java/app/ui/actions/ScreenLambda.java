/*
 * Captures the arguments of one of four composable calls, with each constructor fixing its own
 * variant, and replays that call when invoked with a Composer and a boxed Integer. The fields
 * change type across variants: uri holds a function in variant 0, a Uri in 1, a String in 2 and a
 * function in 3, and invoke casts each back. Only variant 0 goes through updateChangedFlags and
 * returns Unit. The other three return their callee's result.
 */
package app.ui.actions;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.Visitor;
import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationPhotoUploadScreenKt;
import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationReviewManualScreenKt;
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.AboutUsViewModel;

import app.visitor.ui.VisitorListScreenKt;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * The last int argument in variants 0 and 3. In variants 1 and 2 it sits just before the
     * Composer.
     */
    public final int extra;
    public final int flags;
    /**
     * Holds an AboutUsViewModel, String, DomesticCertificationViewModel or Visitor, depending on
     * the variant.
     */
    public final Object target;
    public final int variant;
    public final Object uri;

    public ScreenLambda(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, AboutUsViewModel aboutUsViewModel, int i, int i2) {
        this.variant = 0;
        this.onAction = function0;
        this.uri = function02;
        this.target = aboutUsViewModel;
        this.flags = i;
        this.extra = i2;
    }

    public ScreenLambda(Uri uri, int i, String str, kotlin.jvm.functions.Function0 function0, int i2) {
        this.variant = 1;
        this.uri = uri;
        this.flags = i;
        this.target = str;
        this.onAction = function0;
        this.extra = i2;
    }

    public ScreenLambda(String str, DomesticCertificationViewModel domesticCertificationViewModel, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.variant = 2;
        this.uri = str;
        this.target = domesticCertificationViewModel;
        this.onAction = function0;
        this.flags = i;
        this.extra = i2;
    }

    public ScreenLambda(Visitor visitor, int i, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i2) {
        this.variant = 3;
        this.target = visitor;
        this.flags = i;
        this.onAction = function0;
        this.uri = function02;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                AboutUsScreenKt.AboutUsScreen(this.onAction, (kotlin.jvm.functions.Function0) this.uri, (AboutUsViewModel) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Unlike variants 0 and 3, this branch passes the Integer's value on as the final
                // argument instead of discarding it.
                return DomesticCertificationPhotoUploadScreenKt.photoUploadBox((Uri) this.uri, this.flags, (String) this.target, this.onAction, this.extra, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // Has the same argument shape as variant 1: flags and extra come before the
                // Composer and the incoming Integer.
                return DomesticCertificationReviewManualScreenKt.screenUpdate((String) this.uri, (DomesticCertificationViewModel) this.target, this.onAction, this.flags, this.extra, (Composer) obj, ((Integer) obj2).intValue());
            default:
                ((Integer) obj2).getClass();
                // flags is the second argument here, between the Visitor and the two callbacks,
                // and extra is passed after the Composer.
                return VisitorListScreenKt.showVoiceMessageDialog((Visitor) this.target, this.flags, this.onAction, (kotlin.jvm.functions.Function0) this.uri, (Composer) obj, this.extra);
        }
    }
}
