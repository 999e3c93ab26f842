package webp;

import app.text.a0_2;
import app.text.f_2;
import app.text.k_2;
import app.text.l_2;
import app.text.m_2;

import androidx.media3.extractor.c_2;

import app.ui.v;

import java.io.IOException;

/**
 * Sniffs for a RIFF/WEBP header itself, then hands all extraction to a c_2 built with the
 * "image/webp" type.
 */
public final class WebpExtractorWrapper implements k_2 {
    public final v scratch = new v(4);
    public final c_2 webpExtractor = new c_2(-1, -1, "image/webp");

    @Override
    public final boolean e(l_2 input) throws IOException {
        v buffer = this.scratch;
        buffer.D(4);
        byte[] bytes = buffer.a;
        f_2 extractorInput = (f_2) input;
        // Peeks rather than reads, so a failed sniff leaves the input where it was for other
        // extractors.
        extractorInput.e(bytes, 0, 4, false);
        // "RIFF"
        if (buffer.w() != 1380533830L) {
            return false;
        }
        // Skips the 4-byte RIFF chunk size that sits between the two tags, so the second read
        // lands on the form type.
        extractorInput.n(4, false);
        buffer.D(4);
        extractorInput.e(buffer.a, 0, 4, false);
        // "WEBP"
        return buffer.w() == 1464156752L;
    }

    @Override
    public final void f(m_2 output) {
        this.webpExtractor.f(output);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void g(long position, long timeUs) {
        this.webpExtractor.g(position, timeUs);
    }

    @Override
    public final int l(l_2 input, a0_2 position) throws IOException {
        return this.webpExtractor.l(input, position);
    }
}
