package com.veldavan.face.photinus;

import android.content.Context;
import files.FileUtil;
import java.io.File;

/** The colour-flash (photinus) capture: its recordings live in the cache folder Phontinus. */
public class PhotinusHelper {
    private final File folder;

    public PhotinusHelper(Context context) {
        folder = new File(context.getCacheDir(), "Phontinus");
    }

    /** Drops the recordings of the capture. */
    public void release() {
        FileUtil.deleteFile(folder);
    }
}
