/*
 * A process-wide holder, with public fields, of what the scan produced: images, video path, OCR
 * card sides and extra info. ToygerConfig.start does not clear it between runs.
 */
package com.veldavan.face;

import android.graphics.Bitmap;
import java.util.HashMap;

/** What the last face scan captured, for the caller to read after the result. */
public class ToygerResponse {
    private static final ToygerResponse INSTANCE = new ToygerResponse();

    public HashMap<String, Object> extInfo;
    public Bitmap lastBitmap;
    public byte[] bitmap;
    public String videoFilePath;
    public byte[] ocrFrontBitmap;
    public byte[] ocrBackBitmap;
    public String faceImageContent;

    public static ToygerResponse getInstance() {
        return INSTANCE;
    }
}
