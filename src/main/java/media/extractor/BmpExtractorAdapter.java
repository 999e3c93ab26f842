/*
 * Acts as a Media3 Extractor for BMP images by passing sniff, init, seek and read to one
 * SingleSampleExtractor. That extractor is built with the BMP signature, a two-byte signature
 * length and the image/bmp MIME type, so it reports the file as one sample of that type.
 */
package media.extractor;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

public final class BmpExtractorAdapter implements Extractor {

  /**
   * The extractor field initialiser runs before this empty body, even though the field is declared
   * below it.
   */
  public BmpExtractorAdapter() {}
    // 16973 is 0x424D, the two-byte "BM" file signature.
    public final SingleSampleExtractor extractor =
      new SingleSampleExtractor(16973, 2, "image/bmp");
  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    return extractor.sniff(input);
  }

  @Override
  public void init(ExtractorOutput output) {
    extractor.init(output);
  }

  @Override
  public void seek(long position, long timeUs) {
    extractor.seek(position, timeUs);
  }

  /**
   * Returns the result code from SingleSampleExtractor unchanged, such as
   * Extractor.RESULT_CONTINUE or RESULT_END_OF_INPUT, and may update seekPosition through the
   * shared PositionHolder.
   */
  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    return extractor.read(input, seekPosition);
  }

  @Override
  public void release() {
    // Do nothing.
  }
}
