package dtf.ui;

import android.webkit.WebView;

import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.ui.FaceLoadingActivity;

public final class FaceCloseCallback implements IDTFragment.ICloseCallBack {
    public final FaceLoadingActivity activity;

    public FaceCloseCallback(FaceLoadingActivity faceLoadingActivity) {
        this.activity = faceLoadingActivity;
    }

    /**
     * Steps the activity's WebView back one page, and does nothing while guideView is null.
     */
    @Override
    public final void onBack() {
        WebView webView = this.activity.guideView;
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * Close always passes 1 to close.
     */
    @Override
    public final void onClose() {
        this.activity.close(1);
    }
}
