/*
 * A plain holder for one produced file: its keys, its path or bytes, the evidence and video flags,
 * and extra string info.
 */
package faceverify;

import java.util.Map;

/** A file the algorithm produced besides the best image (extra pictures, videos, metadata). */
public final class VerifyFile {
    public String key;
    public String altKey;
    /** Path of the file on disk (videos, metadata). */
    public String fileId;
    public byte[] content;
    public boolean isEvidence;
    public boolean isVideo;
    public Map<String, String> extraInfo;
}
