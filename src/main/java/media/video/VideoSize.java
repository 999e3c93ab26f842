package media.video;

import androidx.media3.common.util.Util;

/** Represents the size of a video. */
public final class VideoSize {

  /** A {@link VideoSize} of zero width and height. */
  public static final VideoSize UNKNOWN = new VideoSize(0, 0, 1);

  public final int width;
  public final int height;
  public final float pixelWidthHeightRatio;

  static {
    Util.intToStringMaxRadix(0);
    Util.intToStringMaxRadix(1);
    Util.intToStringMaxRadix(3);
  }

  /**
   * Creates an instance.
   *
   * @param width The width in pixels.
   * @param height The height in pixels.
   * @param pixelWidthHeightRatio The width to height ratio of each pixel.
   */
  public VideoSize(int width, int height, float pixelWidthHeightRatio) {
    this.width = width;
    this.height = height;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // instanceof is enough here because the class is final, so no subclass can make equality
    // one-sided.
    if (!(obj instanceof VideoSize)) {
      return false;
    }
    VideoSize other = (VideoSize) obj;
    return width == other.width
        && height == other.height
        && pixelWidthHeightRatio == other.pixelWidthHeightRatio;
  }

  @Override
  public int hashCode() {
    // Example for UNKNOWN (0, 0, 1): 7, then 217, then 6727, then 6727 * 31 + 1065353216 (raw bits
    // of 1.0f) = 1065561753.
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
    return result;
  }
}
