/*
 * Holds one DocConfig and one Config for the whole process in static finals that are created when
 * the class loads. getInstance and getDocConfig return the same DocConfig object, so a change made
 * through either is seen through both.
 */
package ocrconfig;

import com.veldavan.face.ocr.ui.custom.DocConfig;

/**
 * The OCR pages' settings: the look (DocConfig, the defaults unless the app customises it) and
 * which fragment takes the photo.
 */
public final class OcrConfigManager {
    private static final DocConfig DOC_CONFIG = new DocConfig();
    private static final Config CONFIG = new Config();

    public static DocConfig getInstance() {
        return DOC_CONFIG;
    }

    public static DocConfig getDocConfig() {
        return DOC_CONFIG;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /**
     * A plain holder whose public field is read and written directly; it starts null.
     */
    public static final class Config {
        /** A Fragment class to take the photo instead of OCRTakePhotoFragment; null for the default. */
        public Class<?> takePhotoFragmentClass;
    }
}
