package media.video;

import android.view.Surface;

/**
 * A video decoder that outputs to a {@link Surface}.
 */
public interface VideoDecoder {

  /**
   * Declares no methods, so implementing it requires nothing.
   */
  interface Listener {}

  /** Returns the output surface. */
  Surface getOutputSurface();

  /** Returns the number of queued frames. */
  int getQueuedCount();

  /** Returns whether output is ready. */
  boolean isOutputReady();

  /** Marks the end of input data. */
  void signalEndOfInput();

  /** Flushes the decoder. */
  void flush();
}
