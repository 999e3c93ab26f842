/*
 * Runs when the captured user is tapped. If RECORD_AUDIO is already granted, it asks the view
 * model to start recording for that user; otherwise it asks for the permission through the
 * launcher.
 */
package app.home.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecordAudioPermissionAction implements Function0 {
    public final Context context;
    public final HomeTabViewModel viewModel;
    public final HomeUser user;
    public final ActivityResultLauncher permissionLauncher;

    public RecordAudioPermissionAction(Context context, HomeTabViewModel viewModel, HomeUser user, ActivityResultLauncher permissionLauncher) {
        this.context = context;
        this.viewModel = viewModel;
        this.user = user;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        HomeUser homeUser = this.user;
        HomeTabViewModel homeTabViewModel = this.viewModel;
        // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, only when the
        // permission is held.
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
            String id = homeUser.getId();
            // A null user throws NullPointerException at getId. The id is read at invoke time from
            // the stored user object.
            homeTabViewModel.startRecording(true, id);
        } else {
            // Only the request is made here; recording does not start in this branch, and a later
            // invoke after the grant takes the branch above.
            this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
