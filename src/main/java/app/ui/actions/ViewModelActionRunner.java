/*
 * Runs one action against a single captured object chosen by variant: a view model method, a state
 * update, a saved-state write, or building a value. The target is stored as Object and cast in
 * each branch, so it must have the type its variant expects, or invoke throws ClassCastException.
 * The default branch treats it as a ProfileViewModel.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavBackStackEntry;

import coil.ImageLoader;

import com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel;
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeAgreementViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsDetailViewModel;

import java.io.File;
import java.util.ArrayList;

import kotlinx.serialization.KSerializer;

public final class ViewModelActionRunner implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int variant;

    /**
     * Takes the target first and the variant second. Nothing checks that the two agree until
     * invoke runs.
     */
    public ViewModelActionRunner(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Variants 1, 2 and 4 return the call's result and the others return kotlin.Unit.INSTANCE. Any value
        // above 10 or below 0 reaches the default branch.
        switch (this.variant) {
            case 0:
                ((TeenModeAgreementViewModel) this.target).loadAgreement();
                return kotlin.Unit.INSTANCE;
            case 1:
                // The builder is passed to ImageLoader.Builder.b, and that call's result is
                // returned unchanged.
                return ImageLoader.Builder.b((ImageLoader.Builder) this.target);
            case 2:
                // The cast makes this branch fail if target is not a File. The same object is
                // returned.
                return (File) this.target;
            case 3:
                {
                    // Decrement, but never below 1
                    MutableIntState state = (MutableIntState) this.target;
                    // A value of 3 becomes 2. With a value of 1, 0 or a negative value, nothing is
                    // written.
                    if (state.getIntValue() > 1) {
                        state.setIntValue(state.getIntValue() - 1);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    // Descriptors of the type parameter serializers, or null if there are none
                    ga.h0_2 generatedSerializer = ((ga.s1_2) this.target).b;
                    KSerializer[] serializers;
                    ArrayList list;
                    // The assignment inside the condition runs only when the field is non-null, so
                    // a null field and a null array both leave list as null.
                    if (generatedSerializer != null && (serializers = generatedSerializer.typeParametersSerializers()) != null) {
                        // Sized to the array, so an empty array yields an empty list rather than
                        // null.
                        list = new ArrayList<>(serializers.length);
                        for (KSerializer serializer : serializers) {
                            list.add(serializer.getDescriptor());
                        }
                    } else {
                        list = null;
                    }
                    // The list, null or not, goes to ga.r1_2.b, and that call's result is what
                    // invoke returns.
                    return ga.r1_2.b(list);
                }
            case 5:
                ((DomesticPointsMallViewModel) this.target).dismissDialog();
                return kotlin.Unit.INSTANCE;
            case 6:
                ((PointsDetailViewModel) this.target).refresh();
                return kotlin.Unit.INSTANCE;
            case 7:
                ((ChangeEmailViewModel) this.target).submit();
                return kotlin.Unit.INSTANCE;
            case 8:
                ((NavBackStackEntry) this.target).getSavedStateHandle().set("needRefresh", Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                ((ChatViewModel) this.target).clearError();
                return kotlin.Unit.INSTANCE;
            case 10:
                ((ImproveVoiceViewModel) this.target).stopRecording();
                return kotlin.Unit.INSTANCE;
            default:
                ((ProfileViewModel) this.target).hideGiftPanel();
                return kotlin.Unit.INSTANCE;
        }
    }
}
