/*
 * Plain mutable record of public string fields plus an OcrConfig that starts null; the String
 * constructor fills only content and leaves the other fields null.
 */
package app.ocr;

import ocrverify.OcrConfig;

public final class OcrRecord {
    public OcrRecord(String str) {
        this();
        this.content = str;
    }

    public OcrRecord() {
    }

    public String path;

    public String name;

    public String content;

    public String type;

    public String language;

    public String text;

    public OcrConfig options = null;
}
