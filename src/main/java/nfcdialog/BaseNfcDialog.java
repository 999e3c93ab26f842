/*
 * A Dialog base that inflates one fixed layout with the owning activity and, in onCreate, styles
 * its window and makes the dialog non-cancelable.
 */
package nfcdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.ixvera.globalchat.R;
import com.veldavan.face.nfc.ui.NfcInfoInputActivity;

public class BaseNfcDialog extends Dialog {
    public NfcInfoInputActivity activity;
    /**
     * Set to the same date-picker layout for every instance, and subclasses look up their views in
     * it.
     */
    public final int layoutRes;

    public BaseNfcDialog(NfcInfoInputActivity context) {
        super(context);
        this.activity = context;
        this.layoutRes = R.layout.dtf_dialog_date_picker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setContentView(LayoutInflater.from(this.activity).inflate(this.layoutRes, null));
        window.setBackgroundDrawableResource(R.drawable.dtf_nfc_dialog_trans_bg);
        // The attributes are read here, width is changed below, and they are written back last
        // with setAttributes so that the change applies.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(80);
        window.setWindowAnimations(R.style.DtfDialogAnimation);
        layoutParams.width = -1;
        setCancelable(false);
        window.setAttributes(layoutParams);
    }
}
