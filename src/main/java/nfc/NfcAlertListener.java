package nfc;

import android.content.Intent;
import android.widget.FrameLayout;

import com.ixvera.globalchat.R;
import com.veldavan.face.nfc.ui.NfcReadActivity;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

public final class NfcAlertListener implements CommAlertOverlay.CommAlertOverlayListener {
    public final NfcReadActivity activity;

    public NfcAlertListener(NfcReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.activity.h("Z3002");
    }

    @Override
    public final void onConfirm() {
        NfcReadActivity nfcReadActivity = this.activity;
        // Both controls are re-enabled before the settings screen opens, so they are usable again
        // on return.
        nfcReadActivity.o0.setEnabled(true);
        // The view is looked up by id only while the field is still null. If the view is missing,
        // the field stays null and enabling it is skipped.
        if (nfcReadActivity.p0 == null) {
            nfcReadActivity.p0 = (FrameLayout) nfcReadActivity.findViewById(R.id.close_nfc_btn);
        }
        FrameLayout frameLayout = nfcReadActivity.p0;
        nfcReadActivity.p0 = frameLayout;
        if (frameLayout != null) {
            frameLayout.setEnabled(true);
        }
        // Sends the user to the system NFC settings.
        nfcReadActivity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
    }
}
