/*
 * Message-box callback that holds one activity and one reason code from construction. It is the
 * reverse of LoadingDialogCallback, which exits on cancel and retries on OK. Here confirming ends
 * the activity through exitWithCode, and cancel does not touch it.
 */
package dtf.ui;

import com.veldavan.face.api.IDTLoadingFragment;
import com.veldavan.face.ui.FaceLoadingActivity;

/**
 * On OK the stored reason is passed to exitWithCode. Cancel does nothing.
 */
public final class RetryDialogCallback implements IDTLoadingFragment.IMessageBoxCB {
    public final FaceLoadingActivity activity;
    public final String reason;

    public RetryDialogCallback(FaceLoadingActivity faceLoadingActivity, String str) {
        this.activity = faceLoadingActivity;
        this.reason = str;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOK() {
        FaceLoadingActivity faceLoadingActivity = this.activity;
        String str = this.reason;
        faceLoadingActivity.exitWithCode(str);
    }
}
