/*
 * Static helpers that map action codes to names, copy fields from VerifyParams into the request's
 * collectInfo maps, and box-blur a bitmap. The collect and extras helpers add only the values that
 * exist, while addMetaInfo always writes both of its keys. addMetaExtras writes to
 * meta.collectInfo without creating it, so addMetaInfo must run before it.
 */
package faceverify;

import android.graphics.Bitmap;
import app.config.VerifyParams;
import com.veldavan.face.network.model.Meta;
import java.util.HashMap;
import java.util.Map;

/** Names of the liveness actions, and the meta fields the verify request carries. */
public final class VerifyMetaHelper {
    /**
     * Indexed by action code; index 4 holds the string "null", the same answer an unknown code
     * gets.
     */
    private static final String[] ACTIONS = {"NoLiveness", "zfaceBlinkLiveness", "LeftYawLiveness", "RightYawLiveness", "null", "LipMovementLiveness", "PhotinusLiveness", "NearFarLiveness", "EquipmentLiveness"};

    /** The action's name, or "null" for an unknown code. */
    public static String actionName(int action) {
        // For example, 2 gives LeftYawLiveness, while 9 or -1 give "null".
        return action >= 0 && action < ACTIONS.length ? ACTIONS[action] : "null";
    }

    /** The files uploaded to OSS besides the best image, and the chameleon result. */
    public static void addCollectInfo(Map<String, Object> collectInfo, VerifyParams params) {
        if (params.photinusMetaFile != null) {
            collectInfo.put("photinusMetaFile", params.photinusMetaFile);
        }
        if (params.photinusVideoFile != null) {
            collectInfo.put("photinusVideoFile", params.photinusVideoFile);
        }
        // chameleonExtra is written only together with chameleonValue, even when chameleonExtra
        // itself is null.
        if (params.chameleonValue != null) {
            collectInfo.put("chameleon", params.chameleonValue);
            collectInfo.put("chameleonExtra", params.chameleonExtra);
        }
    }

    /** The device's meta info and the capture's retry count. */
    public static void addMetaInfo(Meta meta, VerifyParams params) {
        // Creates the map when it is missing, so the puts below and addMetaExtras have a map to
        // write to.
        if (meta.collectInfo == null) {
            meta.collectInfo = new HashMap<>();
        }
        meta.collectInfo.put("metaInfo", params.metaInfo);
        meta.collectInfo.put("retry", params.retryCount);
    }

    /** Files whose upload failed, as (error code, object name) pairs. */
    public static void addMetaExtras(Meta meta, VerifyParams params) {
        if (params.evidence != null && !params.evidence.isEmpty()) {
            // The error code is the key, so a repeated code keeps only its last object name.
            Map<String, String> failed = new HashMap<>();
            for (android.util.Pair<String, String> pair : params.evidence) {
                failed.put(pair.first, pair.second);
            }
            meta.collectInfo.put("evidence", failed);
        }
    }

    /** A box blur of the given radius; the picture is copied unless inPlace. */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean inPlace) {
        // A mutable input is reused only when inPlace is set; otherwise an ARGB_8888 copy is
        // blurred and returned.
        Bitmap out = inPlace && bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] src = new int[w * h];
        out.getPixels(src, 0, w, 0, 0, w, h);
        // A separate output array, so every average reads unblurred pixels.
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window covers (2*radius+1) squared pixels: radius 2 averages 25, and radius
                // 0 leaves the picture unchanged. The work per pixel grows with that square.
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        // Coordinates are clamped, so at an edge the border pixels are counted
                        // several times and n stays the full window size.
                        int xx = Math.min(w - 1, Math.max(0, x + dx));
                        int yy = Math.min(h - 1, Math.max(0, y + dy));
                        int c = src[yy * w + xx];
                        // The unsigned shift keeps an alpha with its top bit set from making the
                        // sum negative.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                // Integer division rounds each channel down; for example, sums 10, 10 and 11 over
                // 3 pixels give 10.
                dst[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        out.setPixels(dst, 0, w, 0, 0, w, h);
        return out;
    }
}
