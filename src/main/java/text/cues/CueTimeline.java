/*
 * Serves a fixed set of WebVTT cues as a media3 Subtitle. The constructor keeps each cue's start
 * and end times side by side, plus a sorted copy of all those times. The event-time methods read
 * only the sorted copy. getCues scans the paired times and renumbers cues whose line is unset so
 * they stack by start time.
 */
package text.cues;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements Subtitle {

    public final List<WebvttCueInfo> cues;
    /**
     * Holds two entries per cue in ascending order, duplicates kept; for example, cues [0,2000)
     * and [1000,3000) give {0, 1000, 2000, 3000}.
     */
    public final long[] sortedTimes;
    public final long[] startEndTimes;  /* interleaved pairs: [start0, end0, start1, end1, ...] */

    /**
     * Every element must be a WebvttCueInfo, or the cast below throws ClassCastException. An empty list
     * gives zero-length arrays, so getEventTimeCount() returns 0.
     */
    public CueTimeline(ArrayList timedCues) {
        // The argument is copied before wrapping, so later changes to it do not affect this
        // timeline.
        cues = Collections.unmodifiableList(new ArrayList<>(timedCues));
        startEndTimes = new long[timedCues.size() * 2];
        for (int i = 0; i < timedCues.size(); i++) {
            WebvttCueInfo timedCue = (WebvttCueInfo) timedCues.get(i);
            startEndTimes[i * 2] = timedCue.startTimeUs;
            startEndTimes[i * 2 + 1] = timedCue.endTimeUs;
        }
        sortedTimes = Arrays.copyOf(startEndTimes, startEndTimes.length);
        Arrays.sort(sortedTimes);
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // With inclusive false, this finds the first time strictly greater than timeUs; with
        // stayInBounds false, it can return the array length, which becomes -1. With the times
        // above, 1000 gives index 2 and 3000 gives -1.
        int index = Util.binarySearchCeil(sortedTimes, timeUs, false, false);
        return index >= sortedTimes.length ? -1 : index;
    }

    @Override
    public final long getEventTime(int i) {
        // Valid indices run from 0 to getEventTimeCount() - 1.
        Assertions.checkArgument(i >= 0);
        Assertions.checkArgument(i < sortedTimes.length);
        // Times come back in ascending order, and a time shared by several cue boundaries appears
        // once for each of them.
        return sortedTimes[i];
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        ArrayList activeCues = new ArrayList();
        ArrayList positionedCues = new ArrayList();

        for (int i = 0; i < cues.size(); i++) {
            // The start is inclusive and the end exclusive, so a cue ending at 2000 is not
            // returned for timeUs 2000.
            if (startEndTimes[i * 2] <= timeUs && timeUs < startEndTimes[i * 2 + 1]) {
                WebvttCueInfo timedCue = cues.get(i);
                // Cues whose line equals -Float.MAX_VALUE are rebuilt and added after all other
                // active cues.
                if (timedCue.cue.line == -3.4028235E38f) {
                    positionedCues.add(timedCue);
                } else {
                    activeCues.add(timedCue.cue);
                }
            }
        }

        // The sort is stable, so equal start times keep list order. Line -1 goes to the earliest
        // cue, -2 to the next, and so on; for example, unset cues starting at 500 and 100 get
        // lines -2 and -1.
        Collections.sort(positionedCues, (a, b) -> Long.compare(((WebvttCueInfo) a).startTimeUs, ((WebvttCueInfo) b).startTimeUs));

        for (int j = 0; j < positionedCues.size(); j++) {
            Cue.Builder builder = ((WebvttCueInfo) positionedCues.get(j)).cue.buildUpon();
            builder.setLine(-1 - j, Cue.LINE_TYPE_NUMBER);
            activeCues.add(builder.build());
        }

        return activeCues;
    }

    @Override
    public final int getEventTimeCount() {
        return sortedTimes.length;
    }
}
