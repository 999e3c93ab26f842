package media.video;

/** Exception wrapping a cause, thrown by {@link DecoderHolder#initialize()}. */
public final class CodecException extends Exception {
  public static final int DEFAULT_ERROR_CODE;

  static {
    DEFAULT_ERROR_CODE = 0;
  }

  /**
   * Creates an instance with the given cause.
   *
   * @param cause The cause of this exception.
   */
  public CodecException(Throwable cause) {
    // The cause is kept as given. When it is non-null, its string form becomes this exception's
    // message.
    super(cause);
  }
}
