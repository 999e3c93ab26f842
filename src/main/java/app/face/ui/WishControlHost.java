package app.face.ui;

/**
 * Lets a host register a WishListener; the listener declares no methods.
 */
public interface WishControlHost {

    public interface WishListener {
    }

    void setWishControlCallback(WishListener wishListener);
}
