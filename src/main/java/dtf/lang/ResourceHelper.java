/*
 * Resolves resources for code that may run without a live Activity. A missing Context is replaced
 * by currentContext, which prefers the top Activity on ActivityStack and otherwise the context
 * held by ToygerConfig. Each getter logs any Throwable as a ResourceError event and returns a
 * neutral default (0, 0.0f or "") instead of throwing. The class also removes cached verification
 * video files.
 */
package dtf.lang;

import files.FileUtil;
import dtf.ui.ActivityStack;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class ResourceHelper {
    /**
     * Name-to-id map read by getIdByName; it is only read in this code.
     */
    public static HashMap idCache = new HashMap();

    public static float getDimensionPx(Context context, int id) {
        Context activity = context;
        if (activity == null) {
            activity = ResourceHelper.currentContext();
        }
        try {
            if (activity != null) {
                return activity.getResources().getDimension(id);
            }
        }
        catch (Throwable e) {
            String[] dataOptions = new String[]{"exception", RecordService.getStackTraceString(e)};
            RecordService.getInstance().recordEvent(4, "ResourceError", dataOptions);
        }
        return 0.0f;
    }

    /**
     * A non-empty hexColor wins. If it fails to parse, the error is logged and the resource id is
     * used instead. The result is 0 when neither works.
     */
    public static int getColorOrParse(Context context, int id, String hexColor) {
        if (!TextUtils.isEmpty(hexColor)) {
            try {
                return Color.parseColor(hexColor);
            }
            catch (Throwable e) {
                String[] dataOptions = new String[]{"exception", RecordService.getStackTraceString(e)};
                RecordService.getInstance().recordEvent(4, "ResourceError", dataOptions);
            }
        }
        Context activity = context;
        if (activity == null) {
            activity = ResourceHelper.currentContext();
        }
        try {
            if (activity != null) {
                return activity.getResources().getColor(id);
            }
        }
        catch (Throwable e) {
            String[] dataOptions = new String[]{"exception", RecordService.getStackTraceString(e)};
            RecordService.getInstance().recordEvent(4, "ResourceError", dataOptions);
        }
        return 0;
    }

    /**
     * Returns -1 for unknown names, the same value getLocalizedString treats as "no resource id".
     */
    public static int getIdByName(String name) {
        HashMap cache = idCache;
        if (cache != null && cache.containsKey((Object)name)) {
            return (Integer)idCache.get((Object)name);
        }
        return -1;
    }

    /**
     * Deletes the cached verification video in the Phontinus cache folder unless client video is
     * enabled and scene is not 1. A deletion result is logged only for scene 0 when client video
     * is off but server video is on. It then clears the rest of that folder, passing a keep-list
     * holding only the video name, and removes the zip and mp4 copies in the files directory.
     */
    public static void cleanupVideoFiles(int scene) {
        Context context = ResourceHelper.currentContext();
        if (context == null) {
            return;
        }
        ArrayList<String> needSave = new ArrayList<String>();
        needSave.add("toyger_verify_video.mp4");
        if (!(ToygerConfig.getInstance().isClientOpenVideo() && 1 != scene)) {
            String state2 = "";
            File videoFile = new File(context.getCacheDir() + "/Phontinus", "toyger_verify_video.mp4");
            if (videoFile.exists()) {
                state2 = videoFile.delete() ? "success" : "fail";
            } else {
                state2 = "notPresent";
            }
            if (scene == 0 && !ToygerConfig.getInstance().isClientOpenVideo() && ToygerConfig.getInstance().isServerOpenVideo()) {
                RecordService.getInstance().recordEvent(2, "deleteVideoFile", "state", state2);
            }
        }
        File mp4Path = new File(context.getCacheDir(), "Phontinus");
        FileUtil.deleteFilesExcept(mp4Path, needSave);
        String filename1 = context.getFilesDir().getAbsolutePath() + File.separator + "toyger_verify_video.zip";
        FileUtil.deleteFilePath(filename1);
        String filename2 = context.getFilesDir().getAbsolutePath() + File.separator + "toyger_verify_video.mp4";
        FileUtil.deleteFilePath(filename2);
    }

    public static String getStringResource(Context context, int id) {
        Context activity = context;
        if (activity == null) {
            activity = ResourceHelper.currentContext();
        }
        try {
            if (activity != null) {
                return activity.getResources().getString(id);
            }
        }
        catch (Throwable e) {
            String[] dataOptions = new String[]{"exception", RecordService.getStackTraceString(e)};
            RecordService.getInstance().recordEvent(4, "ResourceError", dataOptions);
        }
        return "";
    }

    /**
     * A finishing or destroyed top Activity is skipped so resources are not read from a dead
     * window.
     */
    public static Context currentContext() {
        Activity activity = ActivityStack.INSTANCE.top();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return ToygerConfig.getInstance().getContext();
        }
        return activity;
    }

}
