/*
 * Runs one of many single-target actions chosen by an int kind, casting one untyped target to the
 * type that branch needs. Most branches call a no-argument method on a view model and return Unit.
 * Others return a value: the app cache directory, a serial descriptor, a pair describing list
 * scroll position, or the classifier of a KType. The caller must pair each kind with a target of
 * the matching type, or invoke throws ClassCastException.
 */
package app.ui.actions;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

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
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

public final class ViewModelCallAction2 implements kotlin.jvm.functions.Function0 {
    // Selects which action body runs on invoke.
    public final int kind;
    /**
     * Its type depends on kind: a view model, a Context, an ActivityResultLauncher, a
     * LazyListState or a List of KType; kind 3 ignores it.
     */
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
                return kotlin.Unit.INSTANCE;
            case 1:
                java.io.File cacheDir = ((Context) this.target).getCacheDir();
                // The result of mkdirs is ignored, so the directory is returned whether it was
                // just created, already existed or could not be created.
                cacheDir.mkdirs();
                return cacheDir;
            case 2:
                ((androidx.activity.result.ActivityResultLauncher) this.target).launch(android.Manifest.permission.RECORD_AUDIO);
                return kotlin.Unit.INSTANCE;
            case 3:
                // Builds a new descriptor on every call, with the serial name "kotlin.Unit", no
                // element descriptors and no annotations (the Unit object serializer has none).
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
            case 4:
                ((WeldeLiaViewModel) this.target).refresh();
                return kotlin.Unit.INSTANCE;
            case 5:
                // Index of the last visible item paired with the total item count.
                LazyListState lazyListState = (LazyListState) this.target;
                LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
                LazyListItemInfo lastItem = kotlin.collections.CollectionsKt.lastOrNull(layoutInfo.getVisibleItemsInfo());
                int totalItemsCount = layoutInfo.getTotalItemsCount();
                // With no visible items the index is null. Example: items 3 to 7 visible out of 20
                // gives the pair (7, 20).
                Integer lastIndex = lastItem != null ? Integer.valueOf(lastItem.getIndex()) : null;
                Integer total = totalItemsCount;
                return new kotlin.Pair<>(lastIndex, total);
            case 6:
                // Only the first type in the list is used; an empty list throws
                // IndexOutOfBoundsException, and the classifier returned can be null.
                KClassifier classifier = ((KType) ((List) this.target).get(0)).getClassifier();
                return classifier;
            case 7:
                ((VerifyCurrentPhoneViewModel) this.target).verifyCode();
                return kotlin.Unit.INSTANCE;
            case 8:
                ((VoiceSquareViewModel) this.target).hideWeldeLiaShare();
                return kotlin.Unit.INSTANCE;
            case 9:
                ((ImproveBasicInfoViewModel) this.target).validateAndSubmit();
                return kotlin.Unit.INSTANCE;
            case 10:
                ((ImproveIntroViewModel) this.target).validateAndSubmit();
                return kotlin.Unit.INSTANCE;
            case 11:
                ((ImproveVoiceViewModel) this.target).validateAndSubmit();
                return kotlin.Unit.INSTANCE;
            case 12:
                ((InteractiveMessageViewModel) this.target).hidePostMenu();
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 12, including negative ones, treats the target as a
            // ProfileViewModel.
            default:
                ((ProfileViewModel) this.target).clearGiftAnimation();
                return kotlin.Unit.INSTANCE;
        }
    }
}
