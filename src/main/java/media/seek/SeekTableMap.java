/*
 * Maps between times and byte positions using a 100-step table. getSeekPoints turns a time into a
 * byte position, and getTimeUs turns a byte position back into a time. Both interpolate linearly
 * between neighbouring table entries and use 256 as the value after the last entry. A null table
 * makes the stream unseekable: seeks then go to startPosition plus blockSize, and every position
 * maps to time 0.
 */
package media.seek;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class SeekTableMap implements SeekMap {
    public final long startPosition;
    public final int blockSize;
    public final long durationUs;
    public final int bitrate;
    public final long dataSize;
    public final long[] seekTable;
    public final long endPosition;

    public SeekTableMap(long startPosition, int blockSize, long durationUs, int bitrate, long dataSize, long[] seekTable) {
        this.startPosition = startPosition;
        this.blockSize = blockSize;
        this.durationUs = durationUs;
        this.bitrate = bitrate;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // A dataSize of -1 marks an unknown length and carries through as an end position of -1.
        this.endPosition = dataSize == -1 ? -1 : startPosition + dataSize;
    }

    public final long getDataEndPosition() {
        return endPosition;
    }

    @Override
    public final boolean isSeekable() {
        return seekTable != null;
    }

    // The table holds 100 entries, each a byte fraction of dataSize scaled to 0..256.
    public final long getTimeUs(long timeUs) {
        long position = timeUs - startPosition;
        // Arguments at or before blockSize bytes past startPosition, including those below
        // startPosition, map to time 0.
        if (!isSeekable() || position <= blockSize) return 0L;
        long[] seekTable = this.seekTable;
        Assertions.checkStateNotNull(seekTable);
        // Scales the byte offset into the table's 0 to 256 range. For example, an offset of
        // 250,000 in 1,000,000 bytes gives 64.
        double offsetFactor = position * 256.0 / this.dataSize;
        // Finds the last table entry not above the scaled offset, with the index kept inside the
        // table's bounds.
        int seekTableIndex = Util.binarySearchFloor(seekTable, (long) offsetFactor, true, true);
        long seekTimeGroup = this.durationUs * seekTableIndex / 100;
        long seekPosition = seekTable[seekTableIndex];
        long nextSeekTimeGroup = this.durationUs * (seekTableIndex + 1) / 100;
        long nextSeekPosition;
        if (seekTableIndex == 99) {
            nextSeekPosition = 256;
        } else {
            nextSeekPosition = seekTable[seekTableIndex + 1];
        }
        // Example: with durationUs 10,000,000 and dataSize 1,000,000, position 500,000 gives an
        // offsetFactor of 128. With entries 126 at index 49 and 130 at index 50, the result is
        // 4,900,000 + round(0.5 × 100,000) = 4,950,000. Equal neighbouring entries skip the
        // division and return the group's start time.
        return seekTimeGroup + Math.round((seekPosition == nextSeekPosition ? 0.0 : (offsetFactor - seekPosition) / (nextSeekPosition - seekPosition)) * (nextSeekTimeGroup - seekTimeGroup));
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            SeekPoint point = new SeekPoint(0L, startPosition + blockSize);
            return new SeekMap.SeekPoints(point, point);
        }
        // Times outside 0 to durationUs are clamped, and the returned point carries the clamped
        // time.
        long clampedTimeUs = Util.constrainValue(timeUs, 0L, durationUs);
        // Converts the clamped time to a percentage of the duration. Its integer part indexes the
        // table and its fraction drives the interpolation.
        double fractionMs = clampedTimeUs * 100.0 / durationUs;
        double seekFactor;
        if (fractionMs <= 0) {
            seekFactor = 0.0;
        } else if (fractionMs >= 100) {
            seekFactor = 256.0;
        } else {
            int fractionInt = (int) fractionMs;
            long[] seekTable = this.seekTable;
            Assertions.checkStateNotNull(seekTable);
            double seekPositionFraction = seekTable[fractionInt];
            double nextSeekPositionFraction;
            if (fractionInt == 99) {
                nextSeekPositionFraction = 256;
            } else {
                nextSeekPositionFraction = seekTable[fractionInt + 1];
            }
            // Example: 2,550,000 of 10,000,000 microseconds is 25.5. Entries 60 and 64 at indices
            // 25 and 26 give 62, which is 62/256 of dataSize, or 242,188 bytes for a dataSize of
            // 1,000,000.
            seekFactor = seekPositionFraction + (nextSeekPositionFraction - seekPositionFraction) * (fractionMs - fractionInt);
        }
        double factorInFile = seekFactor / 256;
        long clampedTimeInFile = Util.constrainValue(
                Math.round(factorInFile * this.dataSize), this.blockSize, this.dataSize - 1);
        SeekPoint point = new SeekPoint(clampedTimeUs,
                startPosition + clampedTimeInFile);
        // The same point is given as both neighbours, so callers get one exact target rather than
        // a pair to choose between.
        return new SeekMap.SeekPoints(point, point);
    }

    public final int getAverageBitrate() {
        return bitrate;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }
}
