/*
 * Runs one of five deferred UI actions on invoke, chosen by kind, using three untyped slots whose
 * types depend on that kind. Kinds 0 and 1 check a runtime permission and either act at once
 * through a view model or start the permission path. Kinds 2 and 3 launch a coroutine in a
 * supplied scope and return without waiting for it. Any other kind closes the profile menu and
 * reports the user to a callback. Each branch casts the slots directly, so the constructor must be
 * given objects that match the kind.
 */
package app.weldelia.ui;

import android.content.Context;
import android.util.Log;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

import app.home.ui.DislikeUserContinuationKt;
import app.home.ui.ResetOffsetsCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PermissionAndProfileAction implements kotlin.jvm.functions.Function0 {
   public final int kind;
   /**
    * Slot types per kind: 0 takes Context, WeldeLiaDetailViewModel and launcher; 1 takes Context,
    * EditProfileViewModel and MutableState; 2 takes a scope and two Animatables; 3 takes a scope,
    * Function3 and HomeUser; any other kind takes ProfileViewModel, Function2 and HomeUser.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public PermissionAndProfileAction(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Context context = (Context) this.first;
            WeldeLiaDetailViewModel viewModel = (WeldeLiaDetailViewModel) this.second;
            androidx.activity.result.ActivityResultLauncher audioPermissionLauncher = (androidx.activity.result.ActivityResultLauncher) this.third;
            // checkSelfPermission returns 0, PERMISSION_GRANTED, only when the permission is
            // already held. Otherwise the launcher requests RECORD_AUDIO, and recording is not
            // started from this branch.
            if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
               viewModel.startRecordingReply();
            } else {
               audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
            }

            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            Context context = (Context) this.first;
            EditProfileViewModel viewModel = (EditProfileViewModel) this.second;
            MutableState<Boolean> showLocationPermissionDialog = (MutableState) this.third;
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
               Log.d("EditProfile", "权限已授予，直接定位");
               viewModel.fetchCountryFromLocation();
            } else {
               Log.d("EditProfile", "显示定位说明弹窗");
               // Setting this state to true is the step the log line calls showing the location
               // explanation dialog. No location fetch happens on this path.
               showLocationPermissionDialog.setValue(true);
            }

            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.first;
            Animatable offsetStart = (Animatable) this.second;
            Animatable offsetEnd = (Animatable) this.third;
            // The coroutine runs ResetOffsetsCoroutine on both Animatables. invoke returns Unit
            // right after the launch, before the animation work finishes.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> ResetOffsetsCoroutineKt.ResetOffsetsCoroutine(offsetStart, offsetEnd, continuation));
            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.first;
            kotlin.jvm.functions.Function3 callback = (kotlin.jvm.functions.Function3) this.second;
            HomeUser user = (HomeUser) this.third;
            // Same launch pattern: dislikeUser gets the callback and user inside the coroutine, so
            // its work completes after this invoke has returned.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> DislikeUserContinuationKt.dislikeUser(callback, user, continuation));
            return kotlin.Unit.INSTANCE;
         }
         default: {
            ProfileViewModel viewModel = (ProfileViewModel) this.first;
            // The menu is hidden first; only then is the callback invoked, with the user's id and
            // nickname in that order.
            viewModel.hideProfileMenu();
            HomeUser user = (HomeUser) this.third;
            // The second slot is the callback and the third is the user, the reverse of the order
            // in which this branch reads them.
            kotlin.jvm.functions.Function2 onUserAction = (kotlin.jvm.functions.Function2) this.second;
            onUserAction.invoke(user.getId(), user.getNickName());
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
