package media.seek;

import app.text.b0_2;
import app.text.c0_2;

import app.ui.e0_2;

import media.seek.e_2;

public final class SeekTableMap implements e_2 {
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
        // An unknown size (-1) leaves the end position unknown too. Otherwise it is the first byte
        // past the data.
        this.endPosition = dataSize == -1 ? -1 : startPosition + dataSize;
    }

    @Override
    public final long b() {
        return endPosition;
    }

    @Override
    public final boolean c() {
        return seekTable != null;
    }

    // The table holds 100 entries, each a byte fraction of dataSize scaled to 0..256.
    @Override
    public final long d(long timeUs) {
        long position = timeUs - startPosition;
        // With no table, or for an offset inside the first block, the result is time 0. The
        // argument is taken relative to startPosition.
        if (!c() || position <= blockSize) return 0L;
        long[] seekTable = this.seekTable;
        h1.a_2.f(seekTable);
        // Scales the offset to the table's 0..256 range. For example, 2,500 bytes into 10,000
        // gives 64.0.
        double offsetFactor = position * 256.0 / this.dataSize;
        int seekTableIndex = e0_2.e(seekTable, (long) offsetFactor, true);
        long seekTimeGroup = this.durationUs * seekTableIndex / 100;
        long seekPosition = seekTable[seekTableIndex];
        long nextSeekTimeGroup = this.durationUs * (seekTableIndex + 1) / 100;
        long nextSeekPosition;
        // Past the last entry the upper bound is the end of the data, which is 256.
        if (seekTableIndex == 99) {
            nextSeekPosition = 256;
        } else {
            nextSeekPosition = seekTable[seekTableIndex + 1];
        }
        // Equal neighbouring entries would divide by zero, so the result stays at the group start.
        return seekTimeGroup + Math.round((seekPosition == nextSeekPosition ? 0.0 : (offsetFactor - seekPosition) / (nextSeekPosition - seekPosition)) * (nextSeekTimeGroup - seekTimeGroup));
    }

    @Override
    public final b0_2.a_2 i(long timeUs) {
        if (!c()) {
            c0_2 point = new c0_2(0L, startPosition + blockSize);
            return new b0_2.a_2(point, point);
        }
        long clampedTimeUs = e0_2.j(timeUs, 0L, durationUs);
        // This is the percent of the duration. For example, 2,500,000 of 10,000,000 µs gives 25.0,
        // which interpolates between entries 25 and 26.
        double fractionMs = clampedTimeUs * 100.0 / durationUs;
        double seekFactor;
        if (fractionMs <= 0) {
            seekFactor = 0.0;
        } else if (fractionMs >= 100) {
            seekFactor = 256.0;
        } else {
            int fractionInt = (int) fractionMs;
            long[] seekTable = this.seekTable;
            h1.a_2.f(seekTable);
            double seekPositionFraction = seekTable[fractionInt];
            double nextSeekPositionFraction;
            if (fractionInt == 99) {
                nextSeekPositionFraction = 256;
            } else {
                nextSeekPositionFraction = seekTable[fractionInt + 1];
            }
            seekFactor = seekPositionFraction + (nextSeekPositionFraction - seekPositionFraction) * (fractionMs - fractionInt);
        }
        double factorInFile = seekFactor / 256;
        long clampedTimeInFile = e0_2.j(
                Math.round(factorInFile * this.dataSize), this.blockSize, this.dataSize - 1);
        c0_2 point = new c0_2(clampedTimeUs,
                startPosition + clampedTimeInFile);
        return new b0_2.a_2(point, point);
    }

    @Override
    public final int j() {
        return bitrate;
    }

    @Override
    public final long k() {
        return durationUs;
    }
}
