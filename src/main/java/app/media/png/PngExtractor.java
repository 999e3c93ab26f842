package app.media.png;

import androidx.media3.extractor.c_2;

import app.text.Extractor;
import app.text.ExtractorInput;
import app.text.ExtractorOutput;
import app.text.PositionHolder;

import java.io.IOException;

/**
 * Adapts the shared image extractor to this Extractor interface: sniff, init, seek and read are
 * forwarded unchanged, and release frees nothing here.
 */
public final class PngExtractor implements Extractor {

    // 35152 == 0x8950, the first two bytes of the PNG file signature
    public final c_2 extractor = new c_2(35152, 2, "image/png");

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        return extractor.e(input);
    }

    @Override
    public final void init(ExtractorOutput output) {
        extractor.f(output);
    }

    @Override
    public final void seek(long position, long timeUs) {
        extractor.g(position, timeUs);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return extractor.l(input, seekPosition);
    }

    @Override
    public final void release() {
    }
}
