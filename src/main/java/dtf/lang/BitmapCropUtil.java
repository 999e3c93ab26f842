/*
 * Static helpers with no shared state: copying and cropping bitmaps, Base64 and MD5 of bytes, text
 * and files, fastjson parsing, and naming upload keys. File reads and digests turn failures into
 * null, and encodeBase64 turns a null into an empty string.
 */
package dtf.lang;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Base64;
import com.alibaba.fastjson.JSON;
import com.veldavan.face.log.RecordService;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

/** Byte, text and picture helpers of the face library. */
public final class BitmapCropUtil {
    public static Bitmap copyBitmap(Bitmap bitmap) {
        // getConfig() can be null when a bitmap's format has no public config, and ARGB_8888 is
        // used then. The copy is immutable.
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
    }

    /** The part of the picture inside rect, given as fractions of its width and height. */
    public static Bitmap cropBitmap(Bitmap bitmap, RectF rect) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The fractions are scaled by the size and clamped to the bitmap. On a 1000x800 bitmap,
        // rect (0.1, 0.2, 0.6, 1.2) gives x from 100 to 600 and y from 160 to 800, a 500x640 px
        // crop.
        int left = Math.max(0, (int) (rect.left * w));
        int top = Math.max(0, (int) (rect.top * h));
        int right = Math.min(w, (int) (rect.right * w));
        int bottom = Math.min(h, (int) (rect.bottom * h));
        // An empty or inverted area returns the same bitmap object, not a copy, so callers must
        // not recycle the result separately from the source.
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    public static String encodeBase64(byte[] data) {
        // NO_WRAP keeps the output on one line with no line breaks.
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String toBase64(byte[] data) {
        return encodeBase64(data);
    }

    public static String encodeText(String text) {
        // A null text throws NullPointerException here.
        return encodeBase64(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encodeVideoBase64(String path) {
        // An unreadable file gives null bytes, which encodeBase64 turns into an empty string.
        return encodeBase64(readFileBytes(path));
    }

    /** The file's bytes, or null when it can't be read. */
    public static byte[] readFileBytes(String path) {
        if (path == null) {
            return null;
        }
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            return null;
        }
    }

    /** Lower-case hex MD5 of the file, or null when it can't be read. */
    public static String fileMd5(String path) {
        // Reads in 8 KB chunks, so a large file is never held in memory all at once.
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest()) {
                // For a negative byte, %02x adds 256 before formatting, so each byte gives exactly
                // two hex digits and the whole digest gives 32.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The body as an object of type, or null when it doesn't parse. */
    public static Object parseJson(Class<?> type, String body) {
        try {
            return JSON.parseObject(body, type);
        } catch (Exception e) {
            // String.valueOf keeps a null exception message from breaking the record call.
            RecordService.getInstance().recordEvent(4, "parseJson", "type", type.getSimpleName(), "errMsg", String.valueOf(e.getMessage()));
            return null;
        }
    }

    /** OSS object name of one upload file: prefix_name.type. */
    public static String buildFileKey(String prefix, String name, String type) {
        // Plain concatenation, so a null part appears as the text null: ("face", "0", "jpg") gives
        // face_0.jpg.
        return prefix + "_" + name + "." + type;
    }

    /** The key the content would be encrypted with; this app's server sets no encryption. */
    public static String getPublicKey(Context context) {
        return "";
    }
}
