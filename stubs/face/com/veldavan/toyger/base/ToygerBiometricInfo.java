/*
 * Stand-in for the face SDK's native face algorithm (toyger): the extra results of one capture.
 */
package com.veldavan.toyger.base;

import java.util.HashMap;
import java.util.Map;

public class ToygerBiometricInfo {
    public Map<String, String> extras = new HashMap<>();
}
