/*
 * Hooks consulted when the library builds alerts and the scan page's close button, plus a
 * permission hook that receives the activity, the permissions and the reason text.
 */
package com.veldavan.face.api;

import android.app.Activity;
import java.util.List;

/** Lets the host app replace texts and images of the library's pages; null returns keep the defaults. */
public interface IDTUIListener {
    String onAlertTitle(String title);

    String onAlertMessage(String message);

    String onAlertOKButton(String text);

    String onAlertCancelButton(String text);

    int onPageScanCloseImage();

    boolean onIsPageScanCloseImageLeft();

    boolean onPermissionRequest(Activity activity, List<String> permissions, String reason);
}
