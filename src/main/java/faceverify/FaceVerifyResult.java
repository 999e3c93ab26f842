/*
 * Wraps the algorithm's biometric info for one capture. FaceSdk.onComplete creates a new one for
 * each capture, so the file lists start empty each time. The getters hand out the live lists, not
 * copies.
 */
package faceverify;

import com.veldavan.toyger.base.ToygerBiometricInfo;
import java.util.ArrayList;
import java.util.List;

/** The algorithm's result of one capture and the files it produced. */
public final class FaceVerifyResult {
    public final ToygerBiometricInfo biometricInfo;
    public final List<VerifyFile> imageFiles = new ArrayList<>();
    public final List<VerifyFile> videoFiles = new ArrayList<>();
    public final List<VerifyFile> metaFiles = new ArrayList<>();
    public boolean destroyed;

    public FaceVerifyResult(ToygerBiometricInfo biometricInfo) {
        this.biometricInfo = biometricInfo;
    }

    public List<VerifyFile> getImageFiles() {
        return imageFiles;
    }

    public List<VerifyFile> getMetaFiles() {
        return metaFiles;
    }
}
