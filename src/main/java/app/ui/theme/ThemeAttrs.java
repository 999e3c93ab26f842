/*
 * Exposes twelve int ids in a fixed order as one shared static array.
 */
package app.ui.theme;

/**
 * Attribute ids of a styleable.
 */
public final class ThemeAttrs {
    /**
     * Being public static final fixes only the array reference. Any code can overwrite its
     * elements, and that would change the values every reader sees.
     */
    public static final int[] styleableAttrs = {
            16842948,
            16842987,
            16842993,
            2130968769,
            2130968770,
            2130968771,
            2130968772,
            2130968773,
            2130968824,
            2130968907,
            2130968941,
            2130968948
    };
}
