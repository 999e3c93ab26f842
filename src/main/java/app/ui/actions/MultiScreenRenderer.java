/*
 * Bundles the arguments of one of five composable calls and replays that call when invoked with a
 * Composer and a boxed Integer. Three constructors fill the same six fields: the general one lets
 * the caller pick the variant, while the others fix variant 3 or variant 1. invoke casts subject,
 * callback and target to the types that variant's callee needs. Variants 0 and 2 pass key with bit
 * 0 set through updateChangedFlags and return Unit. Variants 1, 3 and the default return whatever
 * their callee returns.
 */
package app.ui.actions;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.certification.ui.CertificationPhotoUploadScreenKt;
import com.ixvera.globalchat.feature.settings.viewmodel.HelpCenterViewModel;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel;

import java.util.List;

import feature.square.ui.VoiceRecordScreenKt;
import app.weldelia.ui.WeldeLiaScreenKt;

/**
 * callback is declared kotlin.Function but is cast to kotlin.jvm.functions.Function0 or kotlin.jvm.functions.Function1 on invoke. Its real type must match
 * the variant, or a ClassCastException is thrown.
 */
public final class MultiScreenRenderer implements kotlin.jvm.functions.Function2 {
    public final kotlin.Function callback;
    /**
     * Passed unchanged as the last int argument of every branch's call.
     */
    public final int flags;
    /**
     * Its role depends on the variant: it seeds updateChangedFlags in variants 0 and 2, and is a
     * plain int argument in 1, 3 and the default.
     */
    public final int key;
    public final Object subject;
    public final Object target;
    public final int variant;

    /**
     * Here the variant is the last parameter, unlike in the other constructors. subject and target
     * must match the casts invoke applies for that variant, or invoke throws ClassCastException.
     */
    public MultiScreenRenderer(Object obj, kotlin.Function function, Object obj3, int i, int i2, int i3) {
        this.variant = i3;
        this.subject = obj;
        this.callback = function;
        this.target = obj3;
        this.key = i;
        this.flags = i2;
    }

    /**
     * Always builds variant 3. The first function goes to callback, the second to subject and the
     * third to target. invoke passes them to updateMediaPickerBottomSheet in the order callback,
     * subject, target.
     */
    public MultiScreenRenderer(int i, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, int i2) {
        this.variant = 3;
        this.key = i;
        this.callback = function0;
        this.subject = function02;
        this.target = function03;
        this.flags = i2;
    }

    /**
     * Always builds variant 1, storing the Uri in target and the String in subject, as
     * replayPhotoUploadBox expects.
     */
    public MultiScreenRenderer(Uri uri, int i, String str, kotlin.jvm.functions.Function0 function0, int i2) {
        this.variant = 1;
        this.target = uri;
        this.key = i;
        this.subject = str;
        this.callback = function0;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer is unboxed only so that null fails. With key 4, for example,
                // updateChangedFlags receives 4 | 1 = 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.key | 1);
                HelpDetailScreenKt.HelpDetailScreen((String) this.subject, (kotlin.jvm.functions.Function0) this.callback, (HelpCenterViewModel) this.target, composer, updateChangedFlags, this.flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Returns the callee's result directly instead of Unit. The Integer's value is
                // ignored, and getClass serves only to throw on null.
                return CertificationPhotoUploadScreenKt.replayPhotoUploadBox((Uri) this.target, this.key, (String) this.subject, (kotlin.jvm.functions.Function0) this.callback, composer2, this.flags);
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.key | 1);
                VoiceRecordScreenKt.VoiceRecordScreen((VoiceRecordViewModel) this.subject, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function0) this.target, composer3, updateChangedFlags2, this.flags);
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.target;
                int flags = this.flags;
                return VoiceRecordScreenKt.updateMediaPickerBottomSheet(this.key, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function0) this.subject, function0, composer4, flags);
            // Reached by every variant outside 0 to 3. Here callback must be a Function1, subject
            // a List and target a Modifier.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = this.key;
                int i2 = this.flags;
                return WeldeLiaScreenKt.PostImageGridWithFlags((List) this.subject, (kotlin.jvm.functions.Function1) this.callback, (Modifier) this.target, composer5, i, i2);
        }
    }
}
