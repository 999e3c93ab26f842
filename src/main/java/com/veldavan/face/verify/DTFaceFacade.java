/*
 * One mutable map of extras for the whole process, shared by every reader and writer.
 */
package com.veldavan.face.verify;

import java.util.HashMap;
import java.util.Map;

/** The face flow's extras, handed on when the flow moves to the next one. */
public final class DTFaceFacade {
    public static final Map<String, Object> S_EXTRAS = new HashMap<>();
}
