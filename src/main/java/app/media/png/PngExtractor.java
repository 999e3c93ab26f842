/*
 * Lets media3 recognise and read PNG input by forwarding sniff, init, seek and read to one
 * SingleSampleExtractor built with the two-byte signature and the image/png MIME type. The wrapped
 * extractor holds all the parsing state, so callers follow the usual Extractor order: sniff, then
 * init, then read, with seek when the position changes.
 */
package app.media.png;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

public final class PngExtractor implements Extractor {

    // 35152 == 0x8950, the first two bytes of the PNG file signature
    public final SingleSampleExtractor extractor = new SingleSampleExtractor(35152, 2, "image/png");

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        return extractor.sniff(input);
    }

    @Override
    public final void init(ExtractorOutput output) {
        extractor.init(output);
    }

    @Override
    public final void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return extractor.read(input, seekPosition);
    }

    @Override
    public final void release() {
    }
}
