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
     * Steps the activity's WebView back one page, and does nothing while b0 is null.
     */
    @Override
    public final void onBack() {
        WebView webView = this.activity.b0;
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * Close always passes 1 to l.
     */
    @Override
    public final void onClose() {
        this.activity.l(1);
    }
}
