package app.upload;

import android.util.Pair;

import app.config.VerifyParams;
import app.oss.OssUploadManager;

import com.veldavan.face.config.OSSConfig;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Mutable state for a verification's content upload phase: the lists of files
 * queued for the OSS upload plus any errors collected along the way.
 *
 * <p>Consumed by {@link UploadStarter}; files are looked up by index.
 */
public final class ContentUploadBatch {

  /** Files queued for upload. */
  public CopyOnWriteArrayList<OssUploadManager.UploadFile> files;

  /** Keys of the files queued for upload. */
  public CopyOnWriteArrayList<String> fileKeys;
  /** Additional files, uploaded only when {@link #extraEnabled} is set. */
  public CopyOnWriteArrayList<OssUploadManager.UploadFile> extraFiles;

  public VerifyParams ossOptions;

  /** Accumulated (errorCode, index) pairs. */
  public CopyOnWriteArrayList<Pair<String, Integer>> errors;

  /** Whether {@link #extraFiles} should also be uploaded in this run. */
  public boolean extraEnabled;

  /**
   * Errors are stored as (errorCode, index). The list is created on the first error, and the
   * second null check inside the lock keeps two racing first callers from each creating a list.
   */
  public void addErrorCode(int index, String errorCode) {
    if (errors == null) {
      synchronized (this) {
        if (errors == null) {
          errors = new CopyOnWriteArrayList<>();
        }
      }
    }
    errors.add(new Pair(errorCode, index));
  }

  /**
   * Requires files to be set already; unlike errors, the list is never created here.
   */
  public void addFile(int index, String bucketName, String fileName, byte[] content,
      OSSConfig ossConfig, boolean compressed) {
    files.add(new OssUploadManager.UploadFile(index, bucketName, fileName, content, ossConfig, compressed));
  }

  /** Resolves the OSS object name for a file uploaded with the given index. */
  public String findFileName(int index) {
    // Queued files are searched before extra files, so a duplicate index resolves to the queued
    // file. An unknown index yields an empty string.
    if (files != null) {
      for (OssUploadManager.UploadFile file : files) {
        if (file.index == index) {
          return file.fileName;
        }
      }
    }
    if (extraFiles != null) {
      for (OssUploadManager.UploadFile file : extraFiles) {
        if (file.index == index) {
          return file.fileName;
        }
      }
    }
    return "";
  }
}
