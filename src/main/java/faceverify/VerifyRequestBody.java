/*
 * The JSON shape of the verify request; FaceSdk fills both parts and serializes them.
 */
package faceverify;

import com.veldavan.face.network.model.Blob;
import com.veldavan.face.network.model.Meta;

/** The verify request content: images and meta. */
public final class VerifyRequestBody {
    public Blob blob;
    public Meta meta;
}
