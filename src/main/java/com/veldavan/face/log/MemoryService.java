/*
 * Measures heap in use as the Java runtime's total minus free memory. init stores a baseline, and
 * trigger logs the current use and the change since that baseline, in kilobytes.
 */
package com.veldavan.face.log;

/**
 * Records the process's memory use at the points of the flow that name a trigger (e.g. "faceVerify",
 * an error code).
 */
public class MemoryService {
    private static final MemoryService INSTANCE = new MemoryService();
    private long initUsed;

    public static MemoryService getInstance() {
        return INSTANCE;
    }

    public void init() {
        initUsed = used();
    }

    public void trigger(String point) {
        // For example, 52 MB in use over a 40 MB baseline logs usedKb=53248 sinceInitKb=12288.
        // Without init the baseline is 0, and a shrunken heap gives a negative figure.
        RecordService.getInstance().recordEvent(1, "memory", "point", point,
                "usedKb", String.valueOf(used() / 1024), "sinceInitKb", String.valueOf((used() - initUsed) / 1024));
    }

    private static long used() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }
}
