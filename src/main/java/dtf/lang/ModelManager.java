/*
 * Makes sure the face, quality and "_high" model files are on the device, downloading them one at
 * a time. prepareModels checks them in a fixed order and hands at most one ModelDownloadTask to
 * PageTimer per call. When that download succeeds it re-enters itself, so each step checks the
 * disk again. pendingCallbacks is the queue shared with ModelDownloadTask and the per-type
 * callback classes: the task adds callbacks, and notifySuccess and notifyError remove and answer
 * them. Files live under the app's files directory in dtf/model.
 */
package dtf.lang;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;


import files.FileUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import tasks.PageTimer;

public final class ModelManager {

    /**
     * Maps a model type string to a CopyOnWriteArrayList of APICallbacks waiting on that type's
     * download. An entry exists only from the task's registration until a notify call removes it.
     */
    public static final ConcurrentHashMap pendingCallbacks = new ConcurrentHashMap();

    public static void prepareModels(
            Context context,
            List<String> faceModelUrls,
            List<String> qualityModelUrls,
            boolean forceDownload,
            APICallback<String> callback)
    {
        // One-slot array so the anonymous callback can read which step this call started; every
        // path sets it before innerCallback is used.
        final String[] typeKey = new String[1];
        final APICallback innerCallback = new APICallback<String>() {
            @Override
            public void onSuccess(String result) {
                // RAW is the last step, so its success ends the chain at the caller's callback.
                if("RAW".equals(typeKey[0])) {
                    if(callback != null) callback.onSuccess(result);
                    return;
                }

                // continue with the next model that is still missing
                prepareModels(context, faceModelUrls, qualityModelUrls, forceDownload, callback);
            }

            @Override
            public void onError(String code, String message, String recordId) {
                if(callback != null) {
                    // A failed RAW download is not fatal: the caller still gets success, while
                    // FACE or quality errors go to onError.
                    if("RAW".equals(typeKey[0])) {
                        callback.onSuccess("SUCCESS");
                    } else {
                        callback.onError(code, message, recordId);
                    }
                }
            }
        };

        // The face step is skipped when the model ships as an asset or when a file in the model
        // directory has the face key's digest. For example, a first run with neither downloads
        // FACE; the call made after that success finds the file and moves on.
        if(!hasAsset(context, "toyger.face.dat") &&
                findModelFile(context, "fd4ddd72c85fd5fe2913be520df32ed0", false) == null) {
            typeKey[0] = "FACE";
            HashMap _tmp = new HashMap();
            if(faceModelUrls != null && faceModelUrls.size() > 0) _tmp.put("fd4ddd72c85fd5fe2913be520df32ed0", faceModelUrls);
            PageTimer.execute(new ModelDownloadTask(context, "FACE", forceDownload, _tmp, innerCallback)); return;
        }

        boolean _qmNeed = false;
        AndroidClientConfig ccfg = ToygerConfig.getInstance().getAndroidClientConfig();
        if(ccfg != null) {
            _qmNeed = ccfg.enableQualityConfig();
        }

        // The quality model is fetched only when the client config enables it or forceDownload is
        // set, and only if it is neither an asset nor already on disk.
        if((_qmNeed || forceDownload) && !hasAsset(context, "toyger.quality.dat") &&
                findModelFile(context, "e047462a83518c799c4082850d19c250", false) == null) {
            typeKey[0] = "e047462a83518c799c4082850d19c250";
            HashMap _tmp = new HashMap();
            if(qualityModelUrls != null && qualityModelUrls.size() > 0) _tmp.put("e047462a83518c799c4082850d19c250", qualityModelUrls);
            PageTimer.execute(new ModelDownloadTask(context, "QUALITY", forceDownload, _tmp, innerCallback)); return;
        }

        if(ccfg != null && ccfg.clientExtParams != null && ccfg.clientExtParams.containsKey("LV_FACE_MODEL")) {
            typeKey[0] = "RAW";
            JSONObject modelOptCfg = ccfg.clientExtParams.getJSONObject("LV_FACE_MODEL");
            try {
                // A disabled config removes "_high" files and finishes as success.
                if(modelOptCfg.getBooleanValue("disable")) {
                    String mdDir = getModelDir(context);
                    if (!android.text.TextUtils.isEmpty(mdDir)) {
                        FileUtil.deleteFiles(new File(mdDir), null, "_high");
                    }

                    innerCallback.onSuccess("SUCCESS"); return;
                }

                JSONArray mUrls = modelOptCfg.getJSONArray("urls");
                ArrayList urlList = new ArrayList();
                for(Object u : mUrls) {
                    urlList.add(u.toString());
                }

                // The download is saved under the digest plus "_high", so md5 "abc" gives
                // "abc_high", the suffix that findModelFile(context, null, true) looks for.
                String md5 = modelOptCfg.getString("md5");
                HashMap _tmp = new HashMap();
                _tmp.put("urls", urlList);
                _tmp.put("md5", md5);
                _tmp.put("fileName", md5 + "_high");

                // An existing "_high" file whose digest equals the configured md5 is kept, and no
                // download starts.
                File hf = findModelFile(context, null, true);
                if(hf != null) {
                    if(md5.equals(BitmapCropUtil.fileMd5(hf.getAbsolutePath()))) {
                        innerCallback.onSuccess("SUCCESS"); return;
                    }

                    // outdated high model: remove it before downloading the new one
                    String mdDir = getModelDir(context);
                    if (!android.text.TextUtils.isEmpty(mdDir)) {
                        FileUtil.deleteFiles(new File(mdDir), null, "_high");
                    }
                }

                PageTimer.execute(new ModelDownloadTask(context, "RAW", forceDownload, _tmp, innerCallback)); return;
            } catch(Throwable t){ RecordService.getInstance().recordException(t); }
            // Any exception while reading the config, such as missing urls or md5, is logged and
            // the chain still ends in success.
            innerCallback.onSuccess("SUCCESS"); return;
        }

        // With no high model configured, the chain ends with success.
        typeKey[0] = "RAW";
        innerCallback.onSuccess("SUCCESS"); return;
    }

    /**
     * The queue is removed under the class lock and the callbacks run outside it. A
     * ModelDownloadTask arriving afterwards therefore starts a new download instead of joining a
     * finished one.
     */
    public static void notifySuccess(String modelType) {
        List cbList;
        synchronized (ModelManager.class) {
            cbList = (List) pendingCallbacks.remove(modelType);
        }
        if(cbList != null) {
            for(Object obj : cbList) {
                APICallback cb = (APICallback)obj;
                cb.onSuccess("SUCCESS");
            }
        }
    }

    public static void notifyError(String modelType, String code, String message, String recordId) {
        List cbList;
        synchronized (ModelManager.class) {
            cbList = (List) pendingCallbacks.remove(modelType);
        }
        if(cbList != null) {
            for(Object obj : cbList) {
                APICallback cb = (APICallback)obj;
                cb.onError(code, message, recordId);
            }
        }
    }

    /**
     * Returns the first directory entry that passes both filters, or null. With onlyHigh, only
     * names ending "_high" count. A null or empty modelMd5 accepts any remaining file; otherwise
     * the file's digest must equal modelMd5. A null modelMd5 without onlyHigh always gives null.
     */
    public static File findModelFile(Context context, String modelMd5, boolean onlyHigh) {
        File lf = null;
        String dirPath = getModelDir(context);
        if(!android.text.TextUtils.isEmpty(dirPath) && (modelMd5 != null || onlyHigh)) {
            File dir = new File(dirPath);
            File[] files = dir.listFiles();
            if(files != null && files.length > 0) {
                for(File file : files) {
                    if(onlyHigh && !file.getName().endsWith("_high")){
                        continue;
                    }

                    if(android.text.TextUtils.isEmpty(modelMd5) || modelMd5.equals(BitmapCropUtil.fileMd5(file.getAbsolutePath()))) {
                        lf = file; break;
                    }
                }
            }
        }

        return lf;
    }

    /**
     * Clears the stored faceModelURL setting and logs any files that FileUtil.listDeleteFailures
     * reports for the model directory.
     */
    public static void cleanModels(Context context) {
        RecordService.getInstance().recordEvent(4, "modelDownload", "status", "clean");
        ClientSettings.putValue("faceModelURL", null);
        String dirPath = getModelDir(context);
        if(!android.text.TextUtils.isEmpty(dirPath)) {
            ArrayList failList = FileUtil.listDeleteFailures(dirPath);
            if(failList.size() > 0) {
                RecordService.getInstance().recordEvent(2, "modelDownload", "deleteFailList", Arrays.toString(failList.toArray()));
            }
        }
    }

    /**
     * Builds <filesDir>/dtf/model and creates it if absent, returning the path even when mkdirs
     * fails; a null context or filesDir gives null.
     */
    public static String getModelDir(Context context){
        if(context == null) return null;
        File filesDir = context.getFilesDir();
        String filesDirPath = filesDir == null ? null : filesDir.getAbsolutePath();
        String modelDirStr = filesDirPath == null ? null : new StringBuilder(filesDirPath).append(File.separator).append("dtf").append(File.separator).append("model").toString();
        File modelDir = modelDirStr == null ? null : new File(modelDirStr);
        if(modelDir != null && !modelDir.exists()) {
            modelDir.mkdirs();
        }

        return modelDirStr;
    }

    /**
     * True only when openFd succeeds; the descriptor is closed at once because only existence
     * matters.
     */
    public static boolean hasAsset(Context context, String fileName) {
        boolean exists = false;
        try {
            AssetFileDescriptor afd = context.getAssets().openFd(fileName);
            if(afd != null) {
                exists = true;
                afd.close();
            }
        } catch (Throwable t) {
            // asset is missing or cannot be opened
        }

        return exists;
    }
}
