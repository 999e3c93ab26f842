/*
 * A plain holder filled elsewhere; clear empties both lists but leaves value and extraJson as they
 * are.
 */
package faceverify;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

/** Frames kept for the chameleon check, their upload names, and what the request says of them. */
public final class ChameleonInfo {
    public final List<byte[]> frames = new ArrayList<>();
    public final List<String> names = new ArrayList<>();
    public String value;
    public JSONObject extraJson;

    public void clear() {
        frames.clear();
        names.clear();
    }
}
