/*
 * sniff inspects the first twelve bytes by peeking only, so read later starts from the stream's
 * beginning. init, seek and read pass straight to the single delegate, which owns all extraction
 * state.
 */
package webp;

import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import androidx.media3.extractor.SingleSampleExtractor;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

/**
 * Sniffs for a RIFF/WEBP header itself, then hands all extraction to a SingleSampleExtractor built with the
 * "image/webp" type.
 */
public final class WebpExtractorWrapper implements Extractor {
    /**
     * A four-byte scratch buffer reused for both header words in each sniff.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final SingleSampleExtractor webpExtractor = new SingleSampleExtractor(-1, -1, "image/webp");

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        ParsableByteArray buffer = this.scratch;
        buffer.reset(4);
        byte[] bytes = buffer.getData();
        // The input must be a DefaultExtractorInput, and any other ExtractorInput throws
        // ClassCastException here.
        DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
        // With allowEndOfInput false, input shorter than the peeked bytes throws EOFException
        // rather than returning false.
        extractorInput.peekFully(bytes, 0, 4, false);
        // "RIFF"
        if (buffer.readUnsignedInt() != 1380533830L) {
            return false;
        }
        // Skips bytes 4 to 7, the RIFF size field, so the next peek reads bytes 8 to 11 as
        // big-endian.
        extractorInput.advancePeekPosition(4, false);
        buffer.reset(4);
        extractorInput.peekFully(buffer.getData(), 0, 4, false);
        // "WEBP"
        return buffer.readUnsignedInt() == 1464156752L;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.webpExtractor.init(output);
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.webpExtractor.seek(position, timeUs);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder position) throws IOException {
        return this.webpExtractor.read(input, position);
    }
}
