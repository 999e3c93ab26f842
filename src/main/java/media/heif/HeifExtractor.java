/*
 * Recognises a file by two 4-byte big-endian values near its start, then hands all extraction to a
 * SingleSampleExtractor created with the image/heif type. init, seek and read forward directly to
 * that inner extractor, so its call-order rules apply unchanged.
 */
package media.heif;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import androidx.media3.extractor.SingleSampleExtractor;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public final class HeifExtractor implements Extractor {
    public final ParsableByteArray buffer = new ParsableByteArray(4);
    public final SingleSampleExtractor heifReader = new SingleSampleExtractor(-1, -1, "image/heif");

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
        // The first 4 bytes are skipped unchecked. Each peekFully moves the peek position forward,
        // so the two reads see bytes 4 to 7 and then bytes 8 to 11. Input shorter than that throws
        // EOFException instead of returning false.
        extractorInput.advancePeekPosition(4, false);
        ParsableByteArray buffer = this.buffer;
        // reset(4) sets the position back to 0 and the limit to 4, so readUnsignedInt decodes
        // exactly the bytes peeked next.
        buffer.reset(4);
        extractorInput.peekFully(buffer.getData(), 0, 4, false);
        if (buffer.readUnsignedInt() == 1718909296) {
            buffer.reset(4);
            extractorInput.peekFully(buffer.getData(), 0, 4, false);
            if (buffer.readUnsignedInt() == 1751476579) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.heifReader.init(output);
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.heifReader.seek(position, timeUs);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return this.heifReader.read(input, seekPosition);
    }

    @Override
    public final void release() {
    }
}
