/*
 * Fetches one model file into the folder given by ModelManager.getModelDir and reports the result
 * through a single APICallback call. download first checks for a usable file, then streams each
 * link in turn into the same target file. After each complete copy it checks the MD5, and the
 * first match wins. A log event is written for each link that throws, and one error call follows
 * when no link yields a matching file.
 */
package baseverify;

import android.content.Context;
import android.text.TextUtils;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import dtf.lang.BitmapCropUtil;
import dtf.lang.ModelManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * Downloads one algorithm model into the model folder, trying the links in order. A file whose MD5
 * is the expected one counts as done; a file already there is kept unless forced.
 */
public final class ModelFileDownloader {
    /**
     * Expected MD5 of the file; null accepts any content. When fileName is empty it also serves as
     * the file name.
     */
    private final String md5;
    private final String fileName;

    public ModelFileDownloader(String md5, String fileName) {
        this.md5 = md5;
        this.fileName = fileName;
    }

    public void download(Context context, List<String> urls, boolean force, APICallback callback) {
        File target = new File(ModelManager.getModelDir(context), TextUtils.isEmpty(fileName) ? md5 : fileName);
        // Without force, an existing file is reused without touching the network if its hash
        // matches, or in any case when md5 is null.
        if (!force && target.exists() && (md5 == null || md5.equals(BitmapCropUtil.fileMd5(target.getAbsolutePath())))) {
            callback.onSuccess(target.getAbsolutePath());
            return;
        }
        if (urls != null) {
            for (String url : urls) {
                // Every attempt truncates and rewrites the same target, so a later link overwrites
                // whatever an earlier one left.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    RecordService.getInstance().recordEvent(3, "modelDownload", "url", url, "errMsg", String.valueOf(e.getMessage()));
                    // A link that throws is logged with its URL and message, and the loop moves on
                    // to the next link.
                    continue;
                }
                if (md5 == null || md5.equals(BitmapCropUtil.fileMd5(target.getAbsolutePath()))) {
                    callback.onSuccess(target.getAbsolutePath());
                    return;
                }
            }
        }
        // Reached when urls is null or empty, or when no link produced a file with the expected
        // hash.
        callback.onError("Z1009", "model download failed", md5);
    }
}
