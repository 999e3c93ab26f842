package dtf.ui;

import com.veldavan.face.api.IDTLoadingFragment;
import com.veldavan.face.ui.FaceLoadingActivity;

/**
 * On cancel the stored reason is passed to exitWithCode. On OK, retrying is set and then initNet is called.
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
        faceLoadingActivity.exitWithCode(str);
    }

    @Override
    public final void onOK() {
        FaceLoadingActivity faceLoadingActivity = this.activity;
        // retrying is set before initNet() runs, so initNet() already sees the new value.
        faceLoadingActivity.retrying = true;
        faceLoadingActivity.initNet();
    }
}
