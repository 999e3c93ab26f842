package ocrverify;

import com.veldavan.face.api.IDTUICallBack;

/**
 * Callback of an OCR message box; OcrRecord.options carries it to onMessageBoxShow.
 */
public interface OcrConfig extends IDTUICallBack.MessageBoxCallBack {
}
