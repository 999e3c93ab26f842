/*
 * Uploads one byte array as an OSS object, building a new OSSClient with STS token credentials on
 * every call. The result carries a success flag and, on failure, the exception's message, which
 * may be null.
 */
package dtf.lang;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.veldavan.face.ToygerConfig;

/** Puts one captured file into the verification's OSS bucket with the temporary keys from init. */
public final class MediaPreviewState {
    public static ImagePreview upload(String endpoint, String accessKeyId, String accessKeySecret, String securityToken,
            String bucket, String fileName, byte[] content) {
        try {
            OSSClient client = new OSSClient(ToygerConfig.getInstance().getContext(), endpoint,
                    new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
            // putObject is the SDK's synchronous call, so upload blocks until the server answers
            // and must run off the main thread.
            client.putObject(new PutObjectRequest(bucket, fileName, content));
            return new ImagePreview(true, null);
        } catch (Exception e) {
            return new ImagePreview(false, e.getMessage());
        }
    }

    /** Outcome of one upload. */
    public static final class ImagePreview {
        public final boolean success;
        public final String message;

        public ImagePreview(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }
}
