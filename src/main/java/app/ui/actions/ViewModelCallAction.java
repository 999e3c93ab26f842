/*
 * Function0 that performs one action on a stored target, chosen by variant. The actions cover
 * view-model calls, a bounded Compose counter, a Context cache directory, an image-loader builder
 * and serialization descriptors. Because target is untyped, the constructor cannot check it. A
 * mismatched object fails with ClassCastException only when invoke runs.
 */
package app.ui.actions;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import coil.ImageLoader;

import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveIntroViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel;
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel;
import com.ixvera.globalchat.feature.message.viewmodel.MessageTab;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel;
import com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ViewModelCallAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Any object, with its type implied by variant; for example a Context for 2, a MutableIntState
     * for 6 and a Function1 for 13.
     */
    public final Object target;

    public ViewModelCallAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((InfoSettingsViewModel) this.target).saveUserPermissionInfo();
                return kotlin.Unit.INSTANCE;
            case 1:
                // Variants 1, 2, 5 and 7 return a computed value; the other variants return
                // kotlin.Unit.INSTANCE after a side effect.
                return ImageLoader.Builder.c((ImageLoader.Builder) this.target);
            case 2:
                // mkdirs creates any missing parent directories. The File is returned whatever
                // mkdirs reports.
                java.io.File cacheDir = ((Context) this.target).getCacheDir();
                cacheDir.mkdirs();
                return cacheDir;
            case 3:
                ((SignInViewModel) this.target).dismissSignInSuccess();
                return kotlin.Unit.INSTANCE;
            case 4:
                ((VoiceSquareViewModel) this.target).refresh();
                return kotlin.Unit.INSTANCE;
            case 5: {
                ea.e_2 descriptor = (ea.e_2) this.target;
                // Passes the target and its field k to a2.y_2.B and returns that call's result
                // unchanged.
                return a2.y_2.B(descriptor, descriptor.k);
            }
            case 6: {
                MutableIntState index = (MutableIntState) this.target;
                // Increments only while the value is below 99, so it stops at 99. From 98, one
                // call gives 99, and further calls leave it at 99.
                if (index.getIntValue() < 99) {
                    index.setIntValue(index.getIntValue() + 1);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                ga.s1_2 descriptor = (ga.s1_2) this.target;
                // Gets a SerialDescriptor array through getValue on the target's field j, then
                // makes the same call as variant 5.
                return a2.y_2.B(descriptor, (SerialDescriptor[]) ((y8.i_2) descriptor.j).getValue());
            }
            case 8:
                ((ChangePasswordViewModel) this.target).submit();
                return kotlin.Unit.INSTANCE;
            case 9:
                ((ImproveAvatarViewModel) this.target).validateAndSubmit();
                return kotlin.Unit.INSTANCE;
            case 10:
                ((ImproveIntroViewModel) this.target).skip();
                return kotlin.Unit.INSTANCE;
            case 11:
                ((ImproveVoiceViewModel) this.target).playRecording();
                return kotlin.Unit.INSTANCE;
            case 12:
                ((InteractiveMessageViewModel) this.target).refresh();
                return kotlin.Unit.INSTANCE;
            case 13: {
                // Calls the stored callback with MessageTab.UNREAD, so the target here is a
                // Function1 taking a tab, not a view model.
                MessageTab tab = MessageTab.UNREAD;
                ((kotlin.jvm.functions.Function1) this.target).invoke(tab);
                return kotlin.Unit.INSTANCE;
            }
            // Default covers 14 and any unlisted value, and casts the target to ProfileViewModel.
            default:
                ((ProfileViewModel) this.target).showGiftPanel();
                return kotlin.Unit.INSTANCE;
        }
    }
}
