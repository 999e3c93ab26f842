/*
 * Holds one verification attempt's parameters, upload batch and listeners, and relays events
 * through dispatcher. The upload callbacks report through dispatcher and then call startVerify.
 * startVerify runs the optional beforeRun hook and hands params, with the APICallback stored under
 * "callback", to VerifierChain. Upload-specific events reach only listeners that extend
 * VerifyListenerAdapter, while the rest go to every listener.
 */
package app.upload;

import android.util.Pair;

import app.face.ui.VerifyUploadTask;
import app.listener.NfcVerifyListener;
import app.verify.VerifierChain;

import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of one verification attempt. Events are fanned out to every registered
 * listener through {@link #dispatcher}.
 */
public final class VerifyTask {

  /**
   * All registered listeners. Listeners are notified in registration order on
   * the same thread that produced the event.
   */
  public final CopyOnWriteArrayList<NfcVerifyListener> listeners = new CopyOnWriteArrayList<>();

  /**
   * Shared by all instances. Because the field is volatile, a reassigned list is visible across
   * threads.
   */
  public static volatile CopyOnWriteArrayList pendingTasks =
      new CopyOnWriteArrayList<>();

  /**
   * Each loop iterates a CopyOnWriteArrayList snapshot, so listeners added or removed during a
   * dispatch do not affect that dispatch.
   */
  public final VerifyListenerAdapter dispatcher;
  public VerifyUploadTask beforeRun;
  public HashMap params;
  public ContentUploadBatch contentUpload;

  public VerifyTask() {
    dispatcher = new VerifyListenerAdapter() {

      @Override
      public void onNextVerify(int step, String msg) {
        for (NfcVerifyListener listener : listeners) {
          listener.onNextVerify(step, msg);
        }
      }

      @Override
      public void onValidateFail(String failureType, String msgType, String msgTitle) {
        for (NfcVerifyListener listener : listeners) {
          listener.onValidateFail(failureType, msgType, msgTitle);
        }
      }

      @Override
      public void onSuccess() {
        for (NfcVerifyListener listener : listeners) {
          listener.onSuccess();
        }
      }

      @Override
      public boolean onContentUploadFailed(VerifyTask self, List<Pair<Integer, String>> errors) {
        // The result of the last adapter listener wins.
        boolean handled = false;
        // Every adapter is called even after one returns true. With no adapters registered the
        // result is false.
        for (NfcVerifyListener listener : listeners) {
          if (listener instanceof VerifyListenerAdapter) {
            handled = ((VerifyListenerAdapter) listener).onContentUploadFailed(VerifyTask.this, errors);
          }
        }
        return handled;
      }

      @Override
      public void onContentUploadSuccess() {
        for (NfcVerifyListener listener : listeners) {
          if (listener instanceof VerifyListenerAdapter) {
            ((VerifyListenerAdapter) listener).onContentUploadSuccess();
          }
        }
      }

      @Override
      public boolean onExtraContentUploadFailed() {
        // Same rule as the main upload: the last adapter's answer, or false when there is none.
        boolean handled = false;
        for (NfcVerifyListener listener : listeners) {
          if (listener instanceof VerifyListenerAdapter) {
            handled = ((VerifyListenerAdapter) listener).onExtraContentUploadFailed();
          }
        }
        return handled;
      }

      @Override
      public void onExtraContentUploadSuccess() {
        for (NfcVerifyListener listener : listeners) {
          if (listener instanceof VerifyListenerAdapter) {
            ((VerifyListenerAdapter) listener).onExtraContentUploadSuccess();
          }
        }
      }

      @Override
      public void onError(String code, String msg) {
        for (NfcVerifyListener listener : listeners) {
          listener.onError(code, msg);
        }
      }

      @Override
      public void onServerError(String paramsCallback, String code) {
        for (NfcVerifyListener listener : listeners) {
          listener.onServerError(paramsCallback, code);
        }
      }
    };
  }

  /** Maps the index of a failed upload file to the error code reported for it. */
  public static String errorCodeFor(VerifyTask task, int index) {
    // getClass() throws NullPointerException for a null task. The returned code depends only on
    // the index.
    task.getClass();
    // Indexes 3 and 4, negative values and anything above 6 all fall to Z1012.
    switch (index) {
      case 0:
        return "Z6004";
      case 1:
        return "Z5112";
      case 2:
        return "Z5113";
      case 5:
        return "Z5114";
      case 6:
        return "Z5116";
      default:
        return "Z1012";
    }
  }

  public void startVerify() {
    // Without params there is no callback to pass on, so listeners get Z1027 and VerifierChain is
    // not called.
    if (params == null) {
      RecordService.getInstance()
          .recordEvent(2, "VerifyTask", "msg", "verifyNull");
      dispatcher.onError("Z1027", null);
      return;
    }

    // Runs synchronously on the caller's thread, before the device verification request.
    if (beforeRun != null) {
      beforeRun.run();
    }

    // The "callback" entry must be an APICallback or absent; any other type throws
    // ClassCastException here.
    VerifierChain.getInstance()
        .verifyDevice(params, (APICallback) params.get("callback"));
  }

  /**
   * Listener base with no-op defaults for the content upload callbacks.
   */
  public abstract static class VerifyListenerAdapter implements NfcVerifyListener {

    /**
     * Returns false by default, so an adapter that does not override counts as not handled. Only a
     * later adapter's override can change the combined result.
     */
    public boolean onContentUploadFailed(VerifyTask self,
        List<Pair<Integer, String>> errors) { return false; }

    public void onContentUploadSuccess() {}

    public boolean onExtraContentUploadFailed() { return false; }

    public void onExtraContentUploadSuccess() {}
  }
}
