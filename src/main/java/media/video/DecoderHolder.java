package media.video;

/**
 * Holds a {@link VideoDecoder} and manages its lifecycle.
 */
public interface DecoderHolder {

  /** Initialize the decoder holder. */
  void initialize() throws CodecException;

  /** Get the video decoder. */
  VideoDecoder getDecoder();

  /** Start the video decoder. */
  void start();

  /** Release the video decoder. */
  void release();
}
