package app.upload;

import app.oss.OssUploadManager;

import com.veldavan.face.log.RecordService;

/**
 * Worker that drives the {@link OssUploadManager} for one verification attempt.
 *
 * <p>Hands the already-queued files to the manager, registers a callback that
 * fans the OSS response back to {@link VerifyTask}'s listeners, and triggers the
 * upload.
 */
public final class UploadStarter implements Runnable {

  public final VerifyTask task;

  public UploadStarter(VerifyTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    // Without a batch the run only logs and returns, so no upload callback fires and verification
    // does not continue.
    if (task.contentUpload == null) {
      RecordService.getInstance().recordEvent(2, "VerifyTask", "errMsg", "uploadOSSContentNull");
      return;
    }

    // The manager is a shared instance, so clearing it first keeps files from an earlier run out
    // of this upload.
    OssUploadManager.instance.clear();

    // Queued files.
    if (task.contentUpload.files != null && task.contentUpload.files.size() > 0) {
      for (OssUploadManager.UploadFile file : task.contentUpload.files) {
        OssUploadManager.instance.addFile(file);
      }
    }

    // Extra files, only when enabled for this batch.
    if (task.contentUpload.extraEnabled
        && task.contentUpload.extraFiles != null
        && task.contentUpload.extraFiles.size() > 0) {
      for (OssUploadManager.UploadFile extra : task.contentUpload.extraFiles) {
        OssUploadManager.instance.addFile(extra);
      }
    }

    // OssUploadCallback continues verification from onFinish.
    OssUploadManager.instance.upload(new OssUploadCallback(task));
  }
}
