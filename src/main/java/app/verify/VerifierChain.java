/*
 * Routes each DeviceVerifier call to a primary verifier and, when enabled, to a NetworkVerifier as
 * secondary. A process-wide instance comes from getInstance. primary and secondary are public
 * fields assigned from outside, and secondaryDisabled starts true, so by default only the primary
 * is called. Most calls try the primary first and fall back to the secondary only when the primary
 * is null or returns false. uploadDeviceInfos reverses this order, and ocrDevice counts any
 * secondary attempt as handled.
 */
package app.verify;

import android.content.Context;

import com.veldavan.face.network.APICallback;

import java.util.HashMap;
import java.util.Map;

public final class VerifierChain implements DeviceVerifier {
    /**
     * Created lazily by getInstance under a class-level lock.
     */
    public static VerifierChain instance = null;
    // true 时不使用 secondary
    public boolean secondaryDisabled = true;

    public DeviceVerifier primary;
    public NetworkVerifier secondary;

    public static VerifierChain getInstance() {
        if (instance == null) {
            synchronized (VerifierChain.class) {
                if (instance == null) {
                    instance = new VerifierChain();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context, HashMap map) {
        if (primary != null) {
            primary.init(context, map);
        }
        // The secondary is initialized only while enabled; enabling it afterwards leaves it
        // uninitialized unless init is called again.
        if (!secondaryDisabled && secondary != null) {
            secondary.init(context, map);
        }
    }

    @Override
    public boolean initDevice(APICallback callback, Map map) {
        // A false result from the primary, e.g. NetworkVerifier given a null map, hands the same
        // map and callback to the secondary.
        if (primary != null && primary.initDevice(callback, map)) {
            return true;
        } else {
            DeviceVerifier chainItem = getSecondary();
            if (chainItem != null && chainItem.initDevice(callback, map)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verifyDevice(HashMap map, APICallback callback) {
        if (primary != null && primary.verifyDevice(map, callback)) {
            return true;
        } else {
            DeviceVerifier chainItem = getSecondary();
            if (chainItem != null && chainItem.verifyDevice(map, callback)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean uploadDeviceInfos(APICallback callback, Map map) {
        // Here the secondary goes first. The primary runs only when the secondary is disabled,
        // absent or returns false; its result is ignored, so this method returns false whenever
        // the primary path is taken.
        DeviceVerifier e = getSecondary();
        if (e != null && e.uploadDeviceInfos(callback, map)) {
            return true;
        }

        if (primary != null) {
            primary.uploadDeviceInfos(callback, map);
        }

        return false;
    }

    @Override
    public boolean ocrDevice(HashMap map, APICallback callback) {
        if (primary != null && primary.ocrDevice(map, callback)) {
            return true;
        } else {
            DeviceVerifier chainItem = getSecondary();
            // Once a secondary exists, true is returned whatever its ocrDevice reports.
            if (chainItem != null) {
                // secondary accept task
                chainItem.ocrDevice(map, callback);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verifyZim(APICallback callback, Map map) {
        // NetworkVerifier.verifyZim always returns false, so when it is the primary, the call also
        // reaches an enabled secondary.
        if (primary != null && primary.verifyZim(callback, map)) {
            return true;
        } else {
            DeviceVerifier chainItem = getSecondary();
            if (chainItem != null && chainItem.verifyZim(callback, map)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean uploadOss(HashMap map, APICallback callback) {
        if (primary != null && primary.uploadOss(map, callback)) {
            return true;
        } else {
            DeviceVerifier chainItem = getSecondary();
            if (chainItem != null && chainItem.uploadOss(map, callback)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null while secondaryDisabled is true, which is how every method skips the secondary.
     */
    public final DeviceVerifier getSecondary() {
        if(secondaryDisabled) {
            return null;
        } else {
            return secondary;
        }
    }
}
