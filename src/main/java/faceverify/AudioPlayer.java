/*
 * Wraps one static SoundPool with a single stream, so starting a prompt stops the one before it.
 * init must run before load. load records the name's id at once, but a sound becomes playable only
 * after the pool reports it loaded. If the prompt named by currentFile finishes loading, the
 * listener plays it right away.
 */
package faceverify;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;
import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The spoken prompts of the face scan: loaded once by name, from the assets or the download cache. */
public final class AudioPlayer {
    public static SoundPool player;
    /** Prompt name to sound id, from the moment loading starts. */
    public static final Map<String, Integer> soundIds = new ConcurrentHashMap<>();
    /** Sound ids whose loading has finished. */
    public static final Set<Integer> loadedIds = ConcurrentHashMap.newKeySet();
    public static String currentFile;
    private static int streamId;

    /**
     * Synchronized with an early return, so repeated calls build the pool only once.
     */
    public static synchronized void init() {
        if (player != null) {
            return;
        }
        player = new SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
        player.setOnLoadCompleteListener((pool, sampleId, status) -> {
            // Status 0 is SoundPool's success code; failed loads never reach loadedIds.
            if (status == 0) {
                loadedIds.add(sampleId);
                // The prompt asked for while loading plays as soon as it is ready.
                Integer current = soundIds.get(String.valueOf(currentFile));
                if (current != null && current == sampleId) {
                    play(sampleId);
                }
            }
        });
    }

    /** Loads name.mp3 from the assets folder dir, or from the cache folder dir when cached. */
    public static void load(String dir, String name, boolean cached) {
        try {
            int id;
            if (cached) {
                // Cached files load by path, with a separator inserted. Asset paths are
                // concatenated directly, so dir must end in a slash: dir "a/" and name "x" give
                // "a/x.mp3".
                id = player.load(dir + File.separator + name + ".mp3", 1);
            } else {
                AssetFileDescriptor fd = ToygerConfig.getInstance().getContext().getAssets().openFd(dir + name + ".mp3");
                id = player.load(fd, 1);
            }
            // The id is stored when loading starts, before the sound is playable; a failed open
            // adds no entry.
            soundIds.put(name, id);
        } catch (Exception e) {
            RecordService.getInstance().recordException(e);
        }
    }

    /** True when the download of name finished (AudioDownloadTask marks it). */
    public static boolean isCached(String name) {
        return AudioDownloadTask.done.contains(name);
    }

    public static void play(int soundId) {
        if (player != null) {
            // Stops the previous stream first, then plays at full volume, priority 1, with no loop
            // and normal rate.
            player.stop(streamId);
            streamId = player.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public static void stop() {
        if (player != null) {
            player.stop(streamId);
        }
    }
}
