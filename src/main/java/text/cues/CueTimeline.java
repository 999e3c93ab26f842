package text.cues;

import app.ui.e0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements s2.h {

    public final List<TimedCue> cues;
    public final long[] sortedTimes;
    public final long[] startEndTimes;  /* interleaved pairs: [start0, end0, start1, end1, ...] */

    /**
     * Every element must be a TimedCue, or the cast below throws ClassCastException. An empty list
     * gives zero-length arrays, so d() returns 0.
     */
    public CueTimeline(ArrayList timedCues) {
        cues = Collections.unmodifiableList(new ArrayList<>(timedCues));
        startEndTimes = new long[timedCues.size() * 2];
        for (int i = 0; i < timedCues.size(); i++) {
            TimedCue timedCue = (TimedCue) timedCues.get(i);
            startEndTimes[i * 2] = timedCue.startTime;
            startEndTimes[i * 2 + 1] = timedCue.endTime;
        }
        // The sorted copy keeps duplicates. For example, cues [0,5) and [3,8) give startEndTimes
        // [0,5,3,8] and sortedTimes [0,3,5,8].
        sortedTimes = Arrays.copyOf(startEndTimes, startEndTimes.length);
        Arrays.sort(sortedTimes);
    }

    @Override
    public final int a(long timeUs) {
        int index = e0_2.a(sortedTimes, timeUs, false);
        // Any index at or past the end of sortedTimes becomes -1.
        return index >= sortedTimes.length ? -1 : index;
    }

    @Override
    public final long b(int i) {
        // Valid indices run from 0 to d() - 1.
        h1.a_2.b(i >= 0);
        h1.a_2.b(i < sortedTimes.length);
        return sortedTimes[i];
    }

    @Override
    public final List<g1.a_2> c(long timeUs) {
        ArrayList activeCues = new ArrayList();
        ArrayList positionedCues = new ArrayList();

        for (int i = 0; i < cues.size(); i++) {
            // The start time is inclusive and the end time exclusive.
            if (startEndTimes[i * 2] <= timeUs && timeUs < startEndTimes[i * 2 + 1]) {
                TimedCue timedCue = (TimedCue) cues.get(i);
                // Cues whose e equals -Float.MAX_VALUE are rebuilt and added after all other
                // active cues.
                if (timedCue.cue.e == -3.4028235E38f) {
                    positionedCues.add(timedCue);
                } else {
                    activeCues.add(timedCue.cue);
                }
            }
        }

        Collections.sort(positionedCues, new w1.g_2(1));

        for (int j = 0; j < positionedCues.size(); j++) {
            g1.a_2.a_3 builder = ((TimedCue) positionedCues.get(j)).cue.a();
            // Positions follow the sorted order: j = 0 gets -1, j = 1 gets -2.
            builder.e = -1 - j;
            builder.f = 1;
            activeCues.add(builder.a());
        }

        return activeCues;
    }

    @Override
    public final int d() {
        return sortedTimes.length;
    }
}
