package ocrverify;

/**
 * Callback of an OCR message box; OcrRecord.options carries it to onMessageBoxShow.
 */
public interface OcrConfig {
}
