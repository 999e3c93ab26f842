package app.ui.actions;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import coil.decode.ImageSources;

import com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveIntroViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel;
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;
import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel;

import java.util.List;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The expected type of target depends on kind, and a mismatched target throws ClassCastException
 * on invoke. Any kind above 12 treats the target as a ProfileViewModel.
 */
public final class ViewModelCallAction2 implements l9.a_2 {
    // Selects which action body runs on invoke.
    public final int kind;
    public final Object target;

    public ViewModelCallAction2(Object obj, int value) {
        this.kind = value;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SettingsViewModel) this.target).checkUpdate();
                return y8.c0_2.a;
            case 1:
                return ImageSources.b((Context) this.target);
            case 2:
                ((c.i_2) this.target).a(android.Manifest.permission.RECORD_AUDIO);
                return y8.c0_2.a;
            case 3:
                // Builds a new descriptor on every call, with the serial name "kotlin.Unit", no
                // element descriptors and the target handed into the last argument.
                return ea.h.b("kotlin.Unit", ea.j_2.d_2.a, new SerialDescriptor[0], new coil.disk.a_2((ga.m1_2) this.target, 1));
            case 4:
                ((WeldeLiaViewModel) this.target).refresh();
                return y8.c0_2.a;
            case 5:
                // Index of the last visible item paired with the total item count.
                LazyListState lazyListState = (LazyListState) this.target;
                LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
                LazyListItemInfo lastItem = z8.z_2.h0(layoutInfo.getVisibleItemsInfo());
                int totalItemsCount = layoutInfo.getTotalItemsCount();
                // When no last visible item is found the index is null but the total is still
                // reported, so an empty list yields (null, 0).
                Integer lastIndex = lastItem != null ? Integer.valueOf(lastItem.getIndex()) : null;
                Integer total = totalItemsCount;
                return new y8.l_2<>(lastIndex, total);
            case 6:
                // Reads only the first type in the list. An empty list throws
                // IndexOutOfBoundsException.
                KClassifier classifier = ((KType) ((List) this.target).get(0)).getClassifier();
                return classifier;
            case 7:
                ((VerifyCurrentPhoneViewModel) this.target).verifyCode();
                return y8.c0_2.a;
            case 8:
                ((VoiceSquareViewModel) this.target).hideWeldeLiaShare();
                return y8.c0_2.a;
            case 9:
                ((ImproveBasicInfoViewModel) this.target).validateAndSubmit();
                return y8.c0_2.a;
            case 10:
                ((ImproveIntroViewModel) this.target).validateAndSubmit();
                return y8.c0_2.a;
            case 11:
                ((ImproveVoiceViewModel) this.target).validateAndSubmit();
                return y8.c0_2.a;
            case 12:
                ((InteractiveMessageViewModel) this.target).hidePostMenu();
                return y8.c0_2.a;
            default:
                ((ProfileViewModel) this.target).clearGiftAnimation();
                return y8.c0_2.a;
        }
    }
}
