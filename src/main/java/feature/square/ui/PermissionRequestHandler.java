package feature.square.ui;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import c.i_2;

import app.compose.lambda.a_2;
import y8.c0_2;

/**
 * $id 0 and the default branch request the same coarse location permission; the default branch
 * also logs first. Every branch sets the menu state to false before the request.
 */
public final class PermissionRequestHandler implements a_2 {
    public final int $id;
    public final MutableState $showMenu$delegate;
    public final i_2 $this_registerForActivityResult;

    public PermissionRequestHandler(i_2 activityResultLauncher, MutableState mutableState, int id) {
        this.$id = id;
        this.$this_registerForActivityResult = activityResultLauncher;
        this.$showMenu$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                this.$showMenu$delegate.setValue(Boolean.FALSE);
                this.$this_registerForActivityResult.a("android.permission.ACCESS_COARSE_LOCATION");
                break;
            case 1:
                this.$showMenu$delegate.setValue(Boolean.FALSE);
                this.$this_registerForActivityResult.a("image/*");
                break;
            default:
                this.$showMenu$delegate.setValue(Boolean.FALSE);
                Log.e("Location", "用户同意，请求定位权限");
                this.$this_registerForActivityResult.a("android.permission.ACCESS_COARSE_LOCATION");
                break;
        }
        return c0_2.a;
    }
}
