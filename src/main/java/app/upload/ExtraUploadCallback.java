/*
 * Handles upload events for the extra files. Each failed file records an event and overwrites
 * errorCode with the code for its index. onFinish compares the total and success counts to call
 * the dispatcher's extra-content success or failure callback.
 */
package app.upload;


import app.oss.OssUploadManager;

import com.veldavan.face.log.RecordService;

/**
 * Upload callback that reports its outcome through the extra-content callbacks
 * of {@link VerifyTask}'s dispatcher.
 */
public final class ExtraUploadCallback implements OssUploadManager.UploadCallback {

  public final VerifyTask task;
  public String errorCode;

  public ExtraUploadCallback(VerifyTask task) {
    this.task = task;
    // Default reported when onFinish sees a shortfall but onUploadError was never called.
    this.errorCode = "Z6004";
  }

  @Override
  public boolean onUploadSuccess(int index, String bucket, String objectKey) {
    return false;
  }

  @Override
  public boolean onUploadError(int index, String endpoint, String object, String errMsg) {
    // Only the latest failure's code survives. For example, failures at index 1 and then 5 leave
    // Z5114 for onFinish.
    errorCode = VerifyTask.errorCodeFor(task, index);
    RecordService.getInstance().recordEvent(4,
        "ossUploadFileError",
        "idx", String.valueOf(index),
        "fileName", object,
        "errMsg", errMsg,
        "errCode", errorCode);
    return false;
  }

  @Override
  public void onErrorMessage(String[] messages) {
    RecordService.getInstance().recordEvent(2, "uploadFilesError", messages);
  }

  @Override
  public void onFinish(int totalToUpload, int successCount, String bucket, String[] errorCodes) {
    // Equal counts, including 0 of 0, count as success.
    if (totalToUpload == successCount) {
      RecordService.getInstance().recordEvent(2,
          "ossUploadFileSuccess",
          "count", String.valueOf(successCount));
      task.dispatcher.onExtraContentUploadSuccess();
    } else {
      RecordService.getInstance().recordEvent(2,
          "ossUploadFileFailed",
          "count", String.valueOf(successCount),
          "code", errorCode);
      task.dispatcher.onExtraContentUploadFailed();
    }
  }
}
