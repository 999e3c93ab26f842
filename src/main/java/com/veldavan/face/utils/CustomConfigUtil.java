/*
 * Turns image settings into Bitmaps and Drawables, and passes message box colours to an OCR
 * overlay. loadDrawable builds on loadBitmap and takes its resources from ToygerConfig's context,
 * so that config must hold a context first. Failures end in null rather than exceptions.
 */
package com.veldavan.face.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.overlay.OcrCommonOverlay;

/** The app's customisations of the library's pages: images given as base64 or a file path, dialog colours. */
public final class CustomConfigUtil {
    /** The image, from base64 first, else from the file; null when neither gives one. */
    public static Bitmap loadBitmap(String base64, String path) {
        try {
            // A non-empty base64 string wins even when it doesn't decode: decodeByteArray then
            // gives null, and the path is never tried.
            if (!TextUtils.isEmpty(base64)) {
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            if (!TextUtils.isEmpty(path)) {
                return BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            // Malformed base64 makes Base64.decode throw IllegalArgumentException; it is recorded
            // here and the method falls through to null.
            RecordService.getInstance().recordException(e);
        }
        return null;
    }

    /** The image as a drawable, tinted with color unless that is white (-1, Color.WHITE). */
    public static Drawable loadDrawable(int color, String base64, String path) {
        Bitmap bitmap = loadBitmap(base64, path);
        if (bitmap == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(ToygerConfig.getInstance().getContext().getResources(), bitmap);
        // Any value other than -1 tints with the default SRC_IN mode, so the image's opaque shape
        // is filled with that colour.
        if (color != -1) {
            drawable.setTint(color);
        }
        return drawable;
    }

    public static void applyDialogConfig(OcrCommonOverlay overlay, DialogConfig config) {
        overlay.setColors(config.titleColor, config.msgColor, config.confirmColor, config.cancelColor);
    }

    /** Colours of a message box; 0 keeps the default. */
    public static final class DialogConfig {
        public int titleColor;
        public int msgColor;
        public int confirmColor;
        public int cancelColor;
    }
}
