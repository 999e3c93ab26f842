/*
 * Connects a message box overlay's confirm and cancel buttons to a MessageBoxCallBack. Either
 * button first hides the overlay, then calls onOK or onCancel.
 */
package ocrverify;

import android.view.View;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.ocr.ui.overlay.OcrCommonOverlay;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

/** Hides the OCR page's message box when a button is pressed and passes the answer on. */
public final class CommAlertOverlayListenerAdapter implements CommAlertOverlay.CommAlertOverlayListener {
    private final OcrCommonOverlay overlay;
    private final IDTUICallBack.MessageBoxCallBack callBack;

    public CommAlertOverlayListenerAdapter(OcrCommonOverlay overlay, IDTUICallBack.MessageBoxCallBack callBack) {
        this.overlay = overlay;
        this.callBack = callBack;
    }

    @Override
    public void onConfirm() {
        // INVISIBLE hides the box but keeps its space in the layout, unlike GONE.
        overlay.setVisibility(View.INVISIBLE);
        // A null callback is allowed; the box is still hidden.
        if (callBack != null) {
            callBack.onOK();
        }
    }

    @Override
    public void onCancel() {
        overlay.setVisibility(View.INVISIBLE);
        if (callBack != null) {
            callBack.onCancel();
        }
    }
}
