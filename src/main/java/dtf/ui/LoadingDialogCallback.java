package dtf.ui;

import com.veldavan.face.api.IDTLoadingFragment;
import com.veldavan.face.ui.FaceLoadingActivity;

/**
 * On cancel the stored reason is passed to q. On OK, e0 is set and then d is called.
 */
public final class LoadingDialogCallback implements IDTLoadingFragment.IMessageBoxCB {
    public final FaceLoadingActivity activity;
    public final String reason;

    public LoadingDialogCallback(FaceLoadingActivity faceLoadingActivity, String str) {
        this.activity = faceLoadingActivity;
        this.reason = str;
    }

    @Override
    public final void onCancel() {
        FaceLoadingActivity faceLoadingActivity = this.activity;
        String str = this.reason;
        int i = FaceLoadingActivity.g0;
        faceLoadingActivity.q(str);
    }

    @Override
    public final void onOK() {
        FaceLoadingActivity faceLoadingActivity = this.activity;
        // e0 is set before d() runs, so d() already sees the new value.
        faceLoadingActivity.e0 = true;
        faceLoadingActivity.d();
    }
}
