/*
 * Capture states; FaceSdk lets frames and results through only in FACE_CAPTURING.
 */
package facesdk;

/** Where the face capture is: set up, capturing, paused, colour-flash (photinus), done, or ended. */
public enum WorkState {
    INIT,
    FACE_CAPTURING,
    PAUSE,
    PHOTINUS,
    FACE_COMPLETED,
    RET
}
