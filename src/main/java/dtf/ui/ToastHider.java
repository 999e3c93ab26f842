/*
 * Runnable posted by FaceUiListener that hides the permission toast by setting it to GONE (8),
 * leaving it attached.
 */
package dtf.ui;

import com.veldavan.face.ui.PermissionToastView;

public final class ToastHider implements Runnable {
    public final PermissionToastView view;

    public ToastHider(PermissionToastView permissionToastView) {
        this.view = permissionToastView;
    }

    @Override
    public final void run() {
        this.view.setVisibility(8);
    }
}
