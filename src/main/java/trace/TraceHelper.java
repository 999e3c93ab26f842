/*
 * Sends one trace event to the shared RecordService, with the point number as text and the value.
 */
package trace;

import com.veldavan.face.log.RecordService;

/** Marks a point of the flow in the log by its id. */
public final class TraceHelper {
    public static void trace(int point, String value) {
        RecordService.getInstance().recordEvent(1, "trace", "point", String.valueOf(point), "value", value);
    }
}
