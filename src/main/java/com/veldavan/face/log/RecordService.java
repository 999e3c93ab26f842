/*
 * Collects the library's events as single text lines in a process-wide list guarded by its own
 * lock, so any thread may record while another reads. Every event is also echoed to logcat under
 * the tag DTFace.
 */
package com.veldavan.face.log;

import android.util.Log;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's event log. Each event is a level (1 debug ... 4 error), a name and key/value
 * pairs; events are kept in memory in order (read back through {@link #events}) and written to
 * logcat. NEED_FILE_LOG is set from the client config's LOG_UPLOAD.
 */
public class RecordService {
    public static boolean NEED_FILE_LOG = false;
    private static final RecordService INSTANCE = new RecordService();
    private final List<String> events = new ArrayList<>();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // Renders the whole stack trace into one string so it fits a single event.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** Starts a fresh log for a new verification. */
    public void initLogEnv() {
        synchronized (events) {
            events.clear();
        }
    }

    public void recordEvent(int level, String name, String... keyValues) {
        StringBuilder sb = new StringBuilder(name);
        // Pairs are read two at a time, and a trailing unpaired key is dropped: name "x" with
        // ("a","1","b") gives "x a=1". A null value prints as "null".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        String line = sb.toString();
        synchronized (events) {
            events.add(line);
        }
        // Levels 4 and above go to logcat as warnings, everything below as debug; both are stored
        // the same way.
        if (level >= 4) {
            Log.w("DTFace", line);
        } else {
            Log.d("DTFace", line);
        }
    }

    public void recordException(Throwable throwable) {
        recordEvent(4, "exception", "msg", getStackTraceString(throwable));
    }

    /** The events recorded since initLogEnv, oldest first. */
    public List<String> events() {
        synchronized (events) {
            // A copy is returned so callers can iterate over it while other threads keep
            // recording.
            return new ArrayList<>(events);
        }
    }
}
