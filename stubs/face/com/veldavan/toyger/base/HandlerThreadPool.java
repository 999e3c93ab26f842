/*
 * Stand-in for the face SDK's native face algorithm (toyger): the hashes of the behaviour logs
 * sent, which the native side checks.
 */
package com.veldavan.toyger.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HandlerThreadPool {
    public static final List<String> result_image_frame_hash = new CopyOnWriteArrayList<>();
}
