/*
 * Holds two objects and an int and, depending on the variant, either re-runs a help item
 * composable or forwards a duration result to the WeldeLia view model. Both paths return their
 * callee's result.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;

import com.ixvera.globalchat.data.model.HelpInfo;
import com.ixvera.globalchat.data.model.WeldeLia;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel;

public final class ParamBinder implements kotlin.jvm.functions.Function2 {
    public final Object callback;
    public final int flags;
    public final Object subject;
    public final int variant;

    /**
     * flags is the first parameter and variant the second. Any variant other than 0 selects the
     * view model path.
     */
    public ParamBinder(int i, int i2, Object obj, Object obj2) {
        this.variant = i2;
        this.subject = obj;
        this.callback = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                return HelpCenterScreenKt.recomposeHelpItem((HelpInfo) this.subject, (kotlin.jvm.functions.Function0) this.callback, composer, this.flags);
            default:
                // In this branch the two arguments are an Integer and an Exception, not a
                // Composer, so a given instance only suits callers of its own variant.
                Integer num = (Integer) obj;
                Exception exc = (Exception) obj2;
                return WeldeLiaViewModel.onDurationResult((WeldeLia) this.subject, (WeldeLiaViewModel) this.callback, this.flags, num, exc);
        }
    }
}
