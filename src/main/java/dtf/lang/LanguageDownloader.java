/*
 * Fetches a URL with HttpURLConnection into dir/fileName, creating the folder if needed, and
 * checks the result against an MD5 computed by BitmapCropUtil.fileMd5. Errors come back in the
 * pair rather than as exceptions.
 */
package dtf.lang;

import android.util.Pair;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads one language file into a folder. */
final class LanguageDownloader {
    /** (the file, null) when it arrived, else (null, the error). */
    static Pair<File, String> download(String url, String dir, String fileName, String md5, int timeoutMs) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A value of 0 or less keeps the connection's default timeouts.
            if (timeoutMs > 0) {
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
            }
            // An HTTP error status makes getInputStream throw, so it reaches the catch like any
            // network failure.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // A null md5 skips the check. Because fileMd5 gives lower-case hex, md5 must be
            // lower-case to match.
            if (md5 != null && !md5.equals(BitmapCropUtil.fileMd5(file.getAbsolutePath()))) {
                file.delete();
                return new Pair<>(null, "md5");
            }
            return new Pair<>(file, null);
        } catch (Exception e) {
            // The file, possibly partly written, is deleted so that no partial download stays
            // behind.
            file.delete();
            return new Pair<>(null, String.valueOf(e.getMessage()));
        }
    }
}
