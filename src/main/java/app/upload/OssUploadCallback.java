/*
 * Collects per-file failures for the main content upload and reacts when the OSS manager finishes.
 * onUploadError keeps the latest error code, the failed paths and the set of all codes seen.
 * onFinish reads them to record the bucket used, notify listeners through VerifyTask's dispatcher
 * and set the ossErrorRetry flag in task.params. It then continues with task.startVerify(). An
 * invalid access key reports Z6003 to listeners straight away.
 */
package app.upload;

import android.text.TextUtils;
import android.util.Pair;


import app.oss.OssUploadManager;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.log.RecordService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Receives events from the OSS manager during the content upload.
 *
 * <p>Tracks failed files as {@code (index, path)} pairs together with the error
 * codes seen, derives a representative error code for the failure callback, and
 * logs progress.
 */
public final class OssUploadCallback implements OssUploadManager.UploadCallback {

  public final VerifyTask task;
  public String lastErrorCode;
  public final ArrayList<Pair<Integer, String>> errorDetails;
  public final HashSet<String> failedCodes;

  public OssUploadCallback(VerifyTask task) {
    this.task = task;
    this.lastErrorCode = "Z6004";
    this.errorDetails = new ArrayList<>();
    this.failedCodes = new HashSet<>();
  }

  @Override
  public boolean onUploadSuccess(int index, String bucket, String objectKey) {
    return false;
  }

  @Override
  public boolean onUploadError(int index, String endpoint, String object, String evt) {
    // The code depends only on the file index: for example, index 2 gives Z5113. Each later error
    // overwrites it, so onFinish reports the most recent one.
    lastErrorCode = VerifyTask.errorCodeFor(task, index);
    // The path is built as "/endpoint/object": for example, endpoint "b" and object "f.jpg" give
    // "/b/f.jpg".
    errorDetails.add(new Pair(
        Integer.valueOf(index),
        "/" + endpoint + "/" + object));

    // Files carrying the chameleon name prefix get their own error code.
    OSSConfig ossConfig = ToygerConfig.getInstance().getDtOssConfig();
    // Needs a non-null object name, a non-null config and a non-empty prefix. If any is missing,
    // the index-based code stands.
    if (object != null
        && ossConfig != null
        && !TextUtils.isEmpty(ossConfig.chameleonFileNamePrefix)
        && object.startsWith(ossConfig.chameleonFileNamePrefix)) {
      lastErrorCode = "Z6005";
      failedCodes.add("Z6005");
    } else {
      failedCodes.add(lastErrorCode);
    }

    RecordService.getInstance().recordEvent(4,
        "ossUploadFileError",
        "idx", String.valueOf(index),
        "fileName", object,
        "errMsg", evt,
        "errCode", lastErrorCode);

    // Case-insensitive match. Any other message returns false after logging.
    if ("InvalidAccessKeyId".equalsIgnoreCase(evt)) {
      task.dispatcher.onError("Z6003", evt);
      return true;
    }
    return false;
  }

  @Override
  public void onErrorMessage(String[] messages) {
    RecordService.getInstance().recordEvent(2, "uploadFilesError", messages);
  }

  @Override
  public void onFinish(int totalToUpload, int successCount, String finalBucket, String[] errorCodes) {
    if (errorCodes != null) {
      RecordService.getInstance().recordEvent(2, "uploadFilesForValidate", errorCodes);
    }

    // Falls back to the main bucket when the manager reports a null or empty final bucket.
    String bucket = TextUtils.isEmpty(finalBucket)
        ? ToygerConfig.getInstance().getMainBucketName()
        : finalBucket;
    ToygerConfig.getInstance().setFinalBucket(bucket);

    if (totalToUpload == successCount) {
      RecordService.getInstance().recordEvent(2,
          "ossUploadFileSuccess",
          "count", String.valueOf(successCount));
      task.dispatcher.onContentUploadSuccess();
      // Throws NullPointerException if contentUpload or its ossOptions is null, before params are
      // touched.
      task.contentUpload.ossOptions.getClass();
      HashMap params = task.params;
      if (params != null) {
        params.put("ossErrorRetry", Boolean.FALSE);
      }
    } else {
      RecordService.getInstance().recordEvent(2,
          "ossUploadFileFailed",
          "count", String.valueOf(successCount),
          "code", failedCodes.toString());

      // True from the last adapter listener ends the attempt with lastErrorCode and skips
      // startVerify.
      boolean fatal = task.dispatcher.onContentUploadFailed(task, errorDetails);
      if (fatal) {
        task.dispatcher.onError(lastErrorCode, null);
        return;
      }
      // Z6004 lands in the set only from an index-0 failure whose name lacks the chameleon prefix.
      // Failures with other codes leave the flag as it was.
      if (failedCodes.contains("Z6004")) {
        task.contentUpload.ossOptions.getClass();
        HashMap params = task.params;
        if (params != null) {
          params.put("ossErrorRetry", Boolean.TRUE);
        }
      }
    }

    // Reached after full success and after a non-fatal failure, so verification proceeds even when
    // some files failed.
    task.startVerify();
  }
}
