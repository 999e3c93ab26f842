/*
 * Runnable that starts one model download per type and lets later requests for the same type share
 * it. Under the ModelManager class lock it drops unknown types and queues the caller's callback in
 * ModelManager.pendingCallbacks. Only a caller that finds no queue for its type builds a URL list
 * and hands it to ModelFileDownloader. The downloader reports to a per-type callback class that
 * calls ModelManager.notifySuccess or notifyError, which removes the queue under the same lock and
 * answers each queued callback.
 */
package dtf.lang;

import android.content.Context;

import baseverify.ModelFileDownloader;

import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ModelDownloadTask implements Runnable {
    public final Context context;
    public final String modelType;
    public final boolean forceDownload;
    public final HashMap params;
    public final APICallback callback;

    public ModelDownloadTask(
        Context context,
        String modelType,
        boolean forceDownload,
        HashMap params,
        APICallback callback) {
        this.context = context;
        this.modelType = modelType;
        this.forceDownload = forceDownload;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Registration and removal both lock ModelManager.class. A caller either joins the queue
        // before notifySuccess or notifyError removes it, and is answered, or finds no queue and
        // starts a fresh download.
        synchronized (ModelManager.class) {
            if(!"FACE".equals(modelType) && !"RAW".equals(modelType) && !"QUALITY".equals(modelType)) {
                // Unknown types are logged and dropped, and their callback is never called.
                RecordService.getInstance().recordEvent(2, "modelDownload", "type", modelType);
                return;
            }

            ConcurrentHashMap pendingCallbacks = ModelManager.pendingCallbacks;
            // A download of this type is already running: just wait for its result
            if(pendingCallbacks.get(modelType) != null) {
                ((CopyOnWriteArrayList) pendingCallbacks.get(modelType)).add(callback); return;
            } else {
                CopyOnWriteArrayList cbList = new CopyOnWriteArrayList();
                cbList.add(callback); pendingCallbacks.put(modelType, cbList);
            }

            switch (modelType) {
                case "FACE": {
                    // The list holds the caller's face URLs first, then three built-in ones, so
                    // two supplied URLs give five entries.
                    List faceUrls = (List) params.get("fd4ddd72c85fd5fe2913be520df32ed0");
                    ArrayList<String> urls = new ArrayList<String>();
                    if ("FACE".equals(modelType)) {
                        if (faceUrls != null) urls.addAll(faceUrls);
                        urls.add("https://gw.alipayobjects.com/render/p/yuyan_npm/@alipay_dtfconfig/1.0.1/lib/toyger.face.android.wasm");
                        urls.add("https://tianshu.alicdn.com/7504f3f0-aca8-4636-b486-e396559d3efb.png");
                        urls.add("https://cn-shanghai-aliyun-cloudauth.oss-cn-shanghai.aliyuncs.com/model/toyger.face.dat");
                    }

                    // This is the same key that ModelManager.prepareModels passes to findModelFile
                    // when it checks for a face model on disk.
                    ModelFileDownloader downloader = new ModelFileDownloader("fd4ddd72c85fd5fe2913be520df32ed0", null);
                    downloader.download(context, urls, forceDownload, new FaceModelCallback());
                    break;
                }

                case "RAW": {
                    // prepareModels fills "urls", "md5" and "fileName" for this type; the file
                    // name it passes is the digest plus "_high".
                    List lvUrls = (List) params.get("urls");
                    String md5 = (String) params.get("md5");
                    String fileName = (String) params.get("fileName");

                    ModelFileDownloader downloader = new ModelFileDownloader(md5, fileName);
                    downloader.download(context, lvUrls, forceDownload, new RawModelCallback());
                    // falls through to the quality model download
                }
                // Reached either for "QUALITY" or by falling through from "RAW". In the latter
                // case the URL list stays empty, because the type check below does not match.
                case "QUALITY": {
                    ArrayList<String> urls = new ArrayList<String>();
                    List qualityUrls = (List) params.get("e047462a83518c799c4082850d19c250");
                    if ("QUALITY".equals(modelType)) {
                        if (qualityUrls != null) urls.addAll(qualityUrls);
                        urls.add("https://gw.alipayobjects.com/render/p/yuyan_npm/@alipay_dtfconfig/1.0.2/lib/toyger.quality.android.wasm");
                        urls.add("https://tianshu.alicdn.com/64ce83c2-97db-4024-9af3-ef6ffee08f52.png");
                        urls.add("https://cn-shanghai-aliyun-cloudauth.oss-cn-shanghai.aliyuncs.com/model/toyger.quality.2.2.7.android.dat");
                    }

                    ModelFileDownloader downloader = new ModelFileDownloader("e047462a83518c799c4082850d19c250", null);
                    downloader.download(context, urls, forceDownload, new QualityModelCallback());
                }
            }
        }
    }
}
