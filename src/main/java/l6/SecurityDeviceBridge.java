/*
 * Forwards numbered steps of a flow to a method reached by reflection. Callers fill the public
 * static target and method fields, and then call invokes method on target with the step and value.
 */
package l6;

import java.lang.reflect.Method;

/**
 * Reaches the optional device-security module by reflection. Without the module (as in this app)
 * target and method stay null and calls do nothing.
 */
public final class SecurityDeviceBridge {
    public static Object target;
    public static Method method;

    /** Tells the module about a step of the flow. */
    public static void call(int step, String value) {
        if (target == null || method == null) {
            return;
        }
        // Any exception from invoke, such as a mismatched signature or one thrown by the module,
        // is swallowed, and call returns normally.
        try {
            method.invoke(target, step, value);
        } catch (Exception ignored) {
        }
    }
}
