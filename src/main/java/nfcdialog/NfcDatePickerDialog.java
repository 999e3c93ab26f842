/*
 * A date-picker dialog for the NFC input activity. onCreate loads the wheel, takes colors and
 * labels from NfcConfigHolder's config with resource fallbacks, and wires confirm and cancel.
 * Confirm writes the chosen date into resultBuilder as year, zero-padded month and zero-padded
 * day, then dismisses. Cancel, or a future date when needCheckEndDate is set, clears resultBuilder
 * and dismisses. A selectedDate set before onCreate presets the wheels.
 */
package nfcdialog;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.nfc.ui.NfcInfoInputActivity;
import com.veldavan.face.nfc.ui.widget.wheelpiker.WheelDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.text.z_2;

import dtf.lang.LanguageManager;
import dtf.lang.ResourceHelper;

import nfc.NfcConfigHolder;

public final class NfcDatePickerDialog extends BaseNfcDialog {
    public final boolean needCheckEndDate;
    /**
     * Expected as "yyyy-MM-dd" with numeric parts. It is read only by initDatePicker.
     */
    public String selectedDate;
    /**
     * Looked up by id and cached. It stays null until initDatePicker or performSureClick finds it.
     */
    public WheelDatePicker datePicker;
    /**
     * Holds the confirmed date. It is emptied by cancel or a rejected date, so it keeps no earlier
     * choice after either.
     */
    public final StringBuilder resultBuilder;

    public NfcDatePickerDialog(NfcInfoInputActivity activity, boolean needCheckEndDate) {
        super(activity);
        this.resultBuilder = new StringBuilder();
        this.selectedDate = "";
        this.activity = activity;
        this.needCheckEndDate = needCheckEndDate;
    }

    /**
     * z is forwarded to the picker as its end-date check, and onCreate passes needCheckEndDate. If
     * no date_picker view exists, nothing is set.
     */
    public final void initDatePicker(boolean z) {
        if (this.datePicker == null) {
            this.datePicker = (WheelDatePicker) findViewById(R.id.date_picker);
        }
        Calendar calendar = Calendar.getInstance();
        WheelDatePicker dateWheelPicker = this.datePicker;
        if (dateWheelPicker == null) {
            return;
        }
        dateWheelPicker.setNeedCheckEndDate(z);
        // No preset date: start from today, otherwise from the "yyyy-MM-dd" value
        if (z_2.j(this.selectedDate)) {
            dateWheelPicker.setSelectedYear(calendar.get(Calendar.YEAR));
            // Calendar months count from 0, so 1 is added to match the 1-based months parsed from
            // selectedDate below.
            dateWheelPicker.setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
            dateWheelPicker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
            return;
        }
        String[] split = this.selectedDate.split("-");
        // Fewer than three dash-separated parts, such as a year and month only, leave the wheels
        // as they were. Parts after the third are ignored, and a non-numeric part makes parseInt
        // throw NumberFormatException.
        if (split == null || split.length <= 2) {
            return;
        }
        dateWheelPicker.setSelectedYear(Integer.parseInt(split[0]));
        dateWheelPicker.setSelectedMonth(Integer.parseInt(split[1]));
        dateWheelPicker.setSelectedDay(Integer.parseInt(split[2]));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the content view, so it must run before any findViewById here;
        // otherwise those lookups would return null.
        super.onCreate(savedInstanceState);
        initDatePicker(this.needCheckEndDate);
        LinearLayout pickerContainer = (LinearLayout) findViewById(R.id.ll_picker_container);
        // The container's background is recolored only when it is a GradientDrawable, and any
        // other background keeps its own color.
        if (pickerContainer != null && (pickerContainer.getBackground() instanceof GradientDrawable)) {
            GradientDrawable gradient = (GradientDrawable) pickerContainer.getBackground();
            gradient.setColor(NfcConfigHolder.getConfig().getDatePickerBgColor(ToygerConfig.getInstance().getContext(), R.color.dtf_nfc_color_white));
        }
        TextView sure = (TextView) findViewById(R.id.txt_sure);
        if (sure != null) {
            sure.setText(LanguageManager.getNfcString(ToygerConfig.getInstance().getContext(), R.string.dtf_nfc_sure, "datePickerConfirm"));
            sure.setTextColor(NfcConfigHolder.getConfig().getDatePickerConfirmColor(ToygerConfig.getInstance().getContext(), ResourceHelper.getIdByName("dtf_color_nfc_main_color")));
        }
        TextView cancel = (TextView) findViewById(R.id.txt_cancel);
        if (cancel != null) {
            cancel.setText(LanguageManager.getNfcString(ToygerConfig.getInstance().getContext(), R.string.dtf_nfc_cancel, "datePickerCancel"));
            cancel.setTextColor(NfcConfigHolder.getConfig().getDatePickerCancelColor(ToygerConfig.getInstance().getContext(), R.color.dtf_nfc_000000));
        }
        View divider = findViewById(R.id.view_divider);
        if (divider != null) {
            divider.setBackgroundColor(NfcConfigHolder.getConfig().getDatePickerDividerColor(ToygerConfig.getInstance().getContext(), R.color.dtf_nfc_e5));
        }
        WheelDatePicker wheelPicker = this.datePicker;
        // The wheel's indicator, normal text and selected text colors each come from the config,
        // with a color resource as the fallback argument.
        wheelPicker.setIndicatorColor(NfcConfigHolder.getConfig().getDatePickerLineColor(ToygerConfig.getInstance().getContext(), R.color.dtf_nfc_date_picker_indicator_color));
        wheelPicker.setItemTextColor(NfcConfigHolder.getConfig().getDatePickerDefaultColor(ToygerConfig.getInstance().getContext(), R.color.dtf_nfc_date_picker_text_color));
        wheelPicker.setSelectedItemTextColor(NfcConfigHolder.getConfig().getDatePickerSelectedColor(ToygerConfig.getInstance().getContext(), R.color.dtf_nfc_333333));
        View sureTv = findViewById(R.id.fl_sure);
        if (sureTv != null) {
            sureTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    NfcDatePickerDialog.this.performSureClick();
                }
            });
        }
        View cancelTv = findViewById(R.id.fl_cancel);
        if (cancelTv != null) {
            cancelTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    NfcDatePickerDialog.this.performCancelClick();
                }
            });
        }
    }

    private void performCancelClick() {
        // Clearing before dismiss leaves no date in resultBuilder after a cancel.
        this.resultBuilder.setLength(0);
        dismiss();
    }

    private void performSureClick() {
        // A date after today is rejected when the end date has to be checked
        if (this.needCheckEndDate) {
            try {
                // The date is built without padding and parses to midnight, so today compares as
                // not after now and passes, while tomorrow is rejected. A ParseException is
                // swallowed, and the date is then accepted.
                if (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this.datePicker.getCurrentYear() + "-" + this.datePicker.getCurrentMonth() + "-" + this.datePicker.getCurrentDay()).compareTo(new Date(System.currentTimeMillis())) > 0) {
                    this.resultBuilder.setLength(0);
                    dismiss();
                    return;
                }
            } catch (ParseException ignored) {
            }
        }
        if (this.datePicker == null) {
            this.datePicker = (WheelDatePicker) findViewById(R.id.date_picker);
        }
        // Month and day are padded to two digits: month 3 becomes "03" and day 7 becomes "07",
        // while 12 stays "12".
        int month = this.datePicker.getCurrentMonth();
        String monthStr = month < 10 ? "0" + month : Integer.toString(month);
        // Reset right before appending, so the builder holds only this confirmation.
        this.resultBuilder.setLength(0);
        this.resultBuilder.append(this.datePicker.getCurrentYear()).append("-").append(monthStr).append("-");
        if (this.datePicker == null) {
            this.datePicker = (WheelDatePicker) findViewById(R.id.date_picker);
        }
        int day = this.datePicker.getCurrentDay();
        this.resultBuilder.append(day < 10 ? "0" + day : Integer.toString(day));
        // Dismissed only after resultBuilder is complete.
        dismiss();
    }
}
