/*
 * Static switches that the pages read at run time; a change affects every later read in the
 * process.
 */
package dtf.config;

/** Switches for trying pages out; the defaults are what users see. */
public final class FaceDebugConfig {
    /** Colour of the OCR "next" button, overriding the doc config's when not empty. */
    public static String nextBgColorOverride = "";
    /** The toast explaining a permission request, and how long it shows (ms). */
    public static boolean permissionToastEnabled = true;
    public static long permissionToastDuration = 3000L;
}
