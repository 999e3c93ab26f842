/*
 * Empties both frame lists of the given FaceSdk and zeroes FrameCache's counters; the cached last
 * frame is left in place.
 */
package faceverify;

import facesdk.FaceSdk;
import facesdk.FrameCache;

/** Frees what the last capture held, off the main thread after the page is gone. */
public final class ReleaseTask implements Runnable {
    private final FaceSdk sdk;

    public ReleaseTask(FaceSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        FaceSdk.clearFrames(sdk.frames);
        FaceSdk.clearFrames(sdk.videoFrames);
        FrameCache.INSTANCE.reset();
    }
}
