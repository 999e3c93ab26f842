/*
 * Orders objects in descending order of one int, chosen by kind: kind 0 compares caption entries
 * by priority, and any other kind compares d_2 values by their j field.
 */
package app.media.decoder;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // both orderings are descending
        switch (this.kind) {
            case 0:
                CaptionDecoder.CaptionEntry firstEntry = (CaptionDecoder.CaptionEntry) first;
                CaptionDecoder.CaptionEntry secondEntry = (CaptionDecoder.CaptionEntry) second;
                // Arguments are swapped: priorities 5 and 2 give Integer.compare(2, 5) = -1, so
                // the entry with priority 5 sorts first.
                return Integer.compare(secondEntry.priority, firstEntry.priority);
            default:
                // Example: first.j = 3 and second.j = 7 give 4, so the second object, with 7,
                // sorts ahead.
                return ((androidx.media3.common.d_2) second).j - ((androidx.media3.common.d_2) first).j;
        }
    }
}
