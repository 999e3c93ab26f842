package feature.square.ui;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PermissionRequestHandler implements Function0 {
    public final int $id;
    public final MutableState $showMenu$delegate;
    public final ActivityResultLauncher $this_registerForActivityResult;

    /**
     * Parameter order is launcher, state, id.
     */
    public PermissionRequestHandler(ActivityResultLauncher activityResultLauncher, MutableState mutableState, int id) {
        this.$id = id;
        this.$this_registerForActivityResult = activityResultLauncher;
        this.$showMenu$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Each branch clears the state before launching, so the menu is hidden before the
                // launch happens.
                this.$showMenu$delegate.setValue(Boolean.FALSE);
                this.$this_registerForActivityResult.launch("android.permission.ACCESS_COARSE_LOCATION");
                break;
            case 1:
                this.$showMenu$delegate.setValue(Boolean.FALSE);
                this.$this_registerForActivityResult.launch("image/*");
                break;
            // Reached by every id other than 0 and 1, negative ones included.
            default:
                this.$showMenu$delegate.setValue(Boolean.FALSE);
                Log.e("Location", "用户同意，请求定位权限");
                this.$this_registerForActivityResult.launch("android.permission.ACCESS_COARSE_LOCATION");
                break;
        }
        return Unit.INSTANCE;
    }
}
