/*
 * One shared instance collects the files of a verification, mirrors each into the shared upload
 * cache, and later uploads a snapshot of them in order through the verifier chain. Each file's
 * outcome goes to the callback as it happens, failures are gathered as name-and-message strings,
 * and a summary follows at the end. clear and addFile lock the instance, while upload holds the
 * lock only long enough to copy the list, then runs its network calls unlocked on the caller's
 * thread.
 */
package app.oss;

import com.veldavan.face.config.OSSConfig;
import app.verify.VerifierChain;
import com.veldavan.face.network.APICallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import y5.UploadFileCache;

/**
 * Uploads the files of one verification to OSS, one after another through the verifier chain, and
 * reports each file and the total to its callback. Each file is also kept in UploadFileCache, so a
 * failed upload can be sent inline with the verify request.
 */
public final class OssUploadManager {
    /**
     * Created eagerly with the class, and shared by everyone who uses this class.
     */
    public static final OssUploadManager instance = new OssUploadManager();
    private final List<UploadFile> files = new ArrayList<>();

    /**
     * Clears both lists under one lock, so the manager's files and the cache stay in step.
     */
    public synchronized void clear() {
        files.clear();
        UploadFileCache.instance.files.clear();
    }

    public synchronized void addFile(UploadFile file) {
        files.add(file);
        UploadFileCache.instance.files.add(new UploadFileCache.FileItem(file.index, file.fileName, file.content));
    }

    /** Runs on the caller's thread until every file is tried. */
    public void upload(UploadCallback callback) {
        List<UploadFile> queue;
        synchronized (this) {
            // A snapshot taken under the lock: files added during an upload wait for the next
            // call, and clear does not disturb the loop.
            queue = new ArrayList<>(files);
        }
        int success = 0;
        List<String> errors = new ArrayList<>();
        String bucket = null;
        for (UploadFile file : queue) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ossConfig", file.ossConfig);
            map.put("fileName", file.fileName);
            map.put("fileContent", file.content);
            // The one-element array lets the anonymous callback record a failure. uploadOss must
            // call back before returning, because the array is read right after it, and a
            // still-null entry counts as success.
            final String[] error = new String[1];
            VerifierChain.getInstance().uploadOss(map, new APICallback() {
                @Override
                public void onSuccess(Object result) {
                }

                @Override
                public void onError(String code, String message, String errorType) {
                    // A null message becomes "NULL", so the null check below still sees the
                    // failure.
                    error[0] = message != null ? message : "NULL";
                }
            });
            if (error[0] == null) {
                success++;
                // Ends as the bucket of the last successful file, or null when none succeeded.
                bucket = file.bucketName;
                callback.onUploadSuccess(file.index, file.bucketName, file.fileName);
            } else {
                errors.add(file.fileName + ":" + error[0]);
                // A true return stops everything at once: neither onErrorMessage nor onFinish is
                // called for this run.
                if (callback.onUploadError(file.index, file.ossConfig != null ? file.ossConfig.OssEndPoint : null, file.fileName, error[0])) {
                    return;
                }
            }
        }
        // Entries read fileName:message, for example best.jpg:timeout, and are sent only when at
        // least one upload failed.
        if (!errors.isEmpty()) {
            callback.onErrorMessage(errors.toArray(new String[0]));
        }
        // For example, 3 files with one failure give onFinish(3, 2, the last good bucket, one
        // entry); errors is null when every file succeeded.
        callback.onFinish(queue.size(), success, bucket, errors.isEmpty() ? null : errors.toArray(new String[0]));
    }

    /** One file to put into a bucket; index is its upload id (0 the best image, 5 the video ...). */
    public static final class UploadFile {
        public final int index;
        public final String bucketName;
        public final String fileName;
        public final byte[] content;
        public final OSSConfig ossConfig;
        public final boolean compressed;

        public UploadFile(int index, String bucketName, String fileName, byte[] content, OSSConfig ossConfig, boolean compressed) {
            this.index = index;
            this.bucketName = bucketName;
            this.fileName = fileName;
            this.content = content;
            this.ossConfig = ossConfig;
            this.compressed = compressed;
        }
    }

    /**
     * All methods are called on the thread running upload, in the files' order.
     */
    public interface UploadCallback {
        /** Returns true to stop the remaining uploads. */
        boolean onUploadSuccess(int index, String bucket, String objectKey);

        /** Returns true when the error ends the verification; the remaining uploads stop. */
        boolean onUploadError(int index, String endpoint, String objectKey, String error);

        void onErrorMessage(String[] messages);

        void onFinish(int total, int success, String finalBucket, String[] errors);
    }
}
