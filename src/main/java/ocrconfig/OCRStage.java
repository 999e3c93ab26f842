/*
 * Enumerates the capture stages in their order; each constant carries the short stageName given to
 * its constructor.
 */
package ocrconfig;

/** The stages of the ID card capture: photo side, emblem side, then on to the face. */
public enum OCRStage {
    DTFOCRVerifyFront("front"),
    DTFOCRVerifyBack("back"),
    DTFOCRVerifyTransition("transition");

    public final String stageName;

    OCRStage(String stageName) {
        this.stageName = stageName;
    }
}
