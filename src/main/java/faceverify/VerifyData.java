/*
 * A mutable holder, one per FaceSdk, that onComplete overwrites field by field on each capture.
 * Fields it does not set keep whatever was written to them before. videoFilePath starts empty
 * rather than null.
 */
package faceverify;

import android.graphics.Bitmap;
import com.veldavan.face.network.model.FaceInfo;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.toyger.base.algorithm.TGFaceAttr;
import java.util.Map;

/**
 * What one face capture produced: the best image (plain and encrypted), the face found in it, the
 * verify request content (extraA) with its signature (extraB) and token key (extraC), and the OCR
 * data when a card was read first.
 */
public final class VerifyData {
    public Bitmap bitmap;
    public byte[] imageBytes;
    public byte[] encryptedImage;
    public String faceImageContent;
    public TGFaceAttr faceAttr;
    public FaceInfo faceInfo;
    public byte[] extraA;
    public byte[] extraB;
    public String extraC;
    public String videoFilePath = "";
    public String sceneId;
    public OCRInfo ocrInfo;
    public byte[] ocrFrontBitmap;
    public byte[] ocrBackBitmap;
    public Map<String, Object> extInfo;
}
