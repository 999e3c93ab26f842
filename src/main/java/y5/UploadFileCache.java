/*
 * Keeps one shared, growable list of files, each a numeric upload id, a name and its raw bytes.
 */
package y5;

import java.util.ArrayList;

/** Copies of the files handed to the OSS upload, sent inline when the upload failed. */
public final class UploadFileCache {
    public static final UploadFileCache instance = new UploadFileCache();
    /**
     * Callers add and clear items directly, and the list has no size limit.
     */
    public final ArrayList<FileItem> files = new ArrayList<>();

    public static final class FileItem {
        /** The upload id: 0 the best image, 3 and 4 extra pictures. */
        public final int type;
        public final String fileName;
        public final byte[] content;

        /**
         * Keeps the caller's array itself, so later changes to that array show here.
         */
        public FileItem(int type, String fileName, byte[] content) {
            this.type = type;
            this.fileName = fileName;
            this.content = content;
        }
    }
}
