package com.veldavan.face.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.face.ui.FaceScanPresenter;
import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.verify.R;
import dtf.lang.LanguageManager;
import java.util.Map;

/**
 * The face scan page: the camera preview with the prompt and the seconds left above it, and a
 * close button. FaceScanPresenter drives it through its {@link IDTFragment}, the inner Page.
 */
public class FaceScanActivity extends FaceBaseActivity {
    private final FaceScanPresenter presenter = new FaceScanPresenter();
    private final Page page = new Page();
    private FrameLayout cameraContainer;
    private FrameLayout photinusContainer;
    private TextView tipsView;
    private TextView timeView;
    private AlertDialog messageBox;
    private IDTFragment.ICloseCallBack closeCallBack;
    private boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate(page, this);
        FrameLayout root = new FrameLayout(this);
        cameraContainer = new FrameLayout(this);
        photinusContainer = new FrameLayout(this);
        root.addView(cameraContainer, new FrameLayout.LayoutParams(-1, -1));
        root.addView(photinusContainer, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(this);
        close.setText(LanguageManager.getFaceString(this, R.string.dtf_face_close, "closeTxt"));
        close.setOnClickListener(v -> {
            if (closeCallBack != null) {
                closeCallBack.onClose();
            }
        });
        tipsView = new TextView(this);
        tipsView.setGravity(Gravity.CENTER);
        timeView = new TextView(this);
        timeView.setGravity(Gravity.CENTER);
        bar.addView(close);
        bar.addView(tipsView);
        bar.addView(timeView);
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2));
        setContentView(root);
        presenter.onViewAttach(page, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        active = false;
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        page.hideMessageBox();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!presenter.onBackPressed() && closeCallBack != null) {
            closeCallBack.onClose();
        }
    }

    /** The page as the presenter sees it. */
    private final class Page implements IDTFragment {
        @Override
        public FrameLayout getCameraContainer() {
            return cameraContainer;
        }

        @Override
        public FrameLayout getPhotinusContainer() {
            return photinusContainer;
        }

        @Override
        public boolean hasShowMessageBox() {
            return messageBox != null && messageBox.isShowing();
        }

        @Override
        public void hideMessageBox() {
            if (messageBox != null) {
                messageBox.dismiss();
                messageBox = null;
            }
        }

        @Override
        public boolean isActive() {
            return active;
        }

        /** The page lets back go to the presenter's exit question. */
        @Override
        public boolean onBackPressed() {
            return false;
        }

        @Override
        public boolean onMessageBoxShow(String title, String message, String okText, String cancelText, String code, MessageBoxCallBack callBack) {
            if (FaceScanActivity.this.isFinishing()) {
                return false;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(FaceScanActivity.this).setTitle(title).setMessage(message).setCancelable(false);
            if (okText != null) {
                builder.setPositiveButton(okText, (d, w) -> callBack.onOK());
            }
            if (cancelText != null) {
                builder.setNegativeButton(cancelText, (d, w) -> callBack.onCancel());
            }
            messageBox = builder.show();
            return true;
        }

        @Override
        public void onCameraPreviewBegin(int type) {
        }

        @Override
        public void onCameraPreviewEnd() {
        }

        @Override
        public void onCameraSizeChanged(double width, double height) {
        }

        @Override
        public void onFaceTipsUpdateFace(String actionTitle, String promptTitle, Bundle extra) {
            tipsView.setText(promptTitle != null && !promptTitle.isEmpty() ? promptTitle : actionTitle);
        }

        @Override
        public void onPhotinusBegin() {
        }

        @Override
        public void onPhotinusColorUpdate(int color) {
            photinusContainer.setBackgroundColor(color);
        }

        @Override
        public void onPhotinusEnd() {
            photinusContainer.setBackgroundColor(0);
        }

        @Override
        public void onPhotinusInterrupt() {
            photinusContainer.setBackgroundColor(0);
        }

        @Override
        public void onRetry(int retryCount) {
        }

        @Override
        public void onTimeChanged(int remaining, int total) {
            timeView.setText(String.valueOf(remaining));
        }

        @Override
        public void onUILoadSuccess() {
        }

        @Override
        public void onVerifyBegin() {
            tipsView.setText(LanguageManager.getFaceString(FaceScanActivity.this, R.string.dtf_face_verifying, "verifyingTxt"));
            timeView.setText("");
        }

        @Override
        public void onVerifyEnd() {
        }

        @Override
        public void setCloseCallBack(ICloseCallBack callBack) {
            closeCallBack = callBack;
        }

        @Override
        public void setDTCallBack(IDTCallBack callBack) {
        }
    }
}
