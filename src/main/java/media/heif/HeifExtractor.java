package media.heif;

import app.text.a0_2;
import app.text.f_2;
import app.text.k_2;
import app.text.l_2;
import app.text.m_2;

import androidx.media3.extractor.c_2;

import app.ui.v;

import java.io.IOException;

/**
 * Recognises input by two fixed 4-byte values and hands all reading, seeking and output wiring to
 * heifReader.
 */
public final class HeifExtractor implements k_2 {
    public final v buffer = new v(4);
    public final c_2 heifReader = new c_2(-1, -1, "image/heif");

    @Override
    public final boolean e(l_2 input) throws IOException {
        f_2 extractorInput = (f_2) input;
        extractorInput.n(4, false);
        v buffer = this.buffer;
        buffer.D(4);
        extractorInput.e(buffer.a, 0, 4, false);
        if (buffer.w() == 1718909296) {
            buffer.D(4);
            extractorInput.e(buffer.a, 0, 4, false);
            if (buffer.w() == 1751476579) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void f(m_2 output) {
        this.heifReader.f(output);
    }

    @Override
    public final void g(long position, long timeUs) {
        this.heifReader.g(position, timeUs);
    }

    @Override
    public final int l(l_2 input, a0_2 seekPosition) throws IOException {
        return this.heifReader.l(input, seekPosition);
    }

    /**
     * Holds nothing of its own to free, and heifReader is not released here.
     */
    @Override
    public final void release() {
    }
}
