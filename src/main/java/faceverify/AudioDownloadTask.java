/*
 * A Runnable that copies the bytes at one URL into a cache file, then records the name in a shared
 * set. AudioPlayer.isCached reads that set to decide whether to load from the cache or from the
 * assets.
 */
package faceverify;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Downloads one spoken prompt into the cache folder dtf/face-audio/ as name.mp3. */
public final class AudioDownloadTask implements Runnable {
    /**
     * A concurrent set, because downloads run as separate tasks; it holds only the names of
     * finished downloads.
     */
    static final Set<String> done = ConcurrentHashMap.newKeySet();
    private final String name;
    private final String link;

    public AudioDownloadTask(String name, String link) {
        this.name = name;
        this.link = link;
    }

    @Override
    public void run() {
        File folder = new File(ToygerConfig.getInstance().getContext().getCacheDir(), "dtf/face-audio/");
        // The result is ignored; if the folder cannot be made, opening the file fails and is
        // logged below.
        folder.mkdirs();
        try (InputStream in = new URL(link).openStream(); OutputStream out = new FileOutputStream(new File(folder, name + ".mp3"))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Added only after the whole stream was copied without an exception, so a partial file
            // is never marked done.
            done.add(name);
        } catch (Exception e) {
            // Any network or file failure is logged with its message and leaves the set unchanged.
            RecordService.getInstance().recordEvent(3, "audioDownload", "name", name, "errMsg", String.valueOf(e.getMessage()));
        }
    }
}
