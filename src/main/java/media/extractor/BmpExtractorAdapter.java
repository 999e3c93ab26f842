package media.extractor;

import app.text.a0_2;
import app.text.k_2;
import app.text.l_2;
import app.text.m_2;

import androidx.media3.extractor.c_2;

import java.io.IOException;

/**
 * Every interface method except release forwards to the single wrapped extractor created below.
 */
public final class BmpExtractorAdapter implements k_2 {

  public BmpExtractorAdapter() {}
    // 16973 is 0x424D, the two-byte "BM" file signature.
    public final c_2 extractor =
      new c_2(16973, 2, "image/bmp");
  @Override
  public boolean e(l_2 input) throws IOException {
    return extractor.e(input);
  }

  @Override
  public void f(m_2 output) {
    extractor.f(output);
  }

  @Override
  public void g(long position, long timeUs) {
    extractor.g(position, timeUs);
  }

  @Override
  public int l(l_2 input, a0_2 seekPosition) throws IOException {
    return extractor.l(input, seekPosition);
  }

  /**
   * Does not forward to the wrapped extractor, so nothing is freed here.
   */
  @Override
  public void release() {
    // Do nothing.
  }
}
