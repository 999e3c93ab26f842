/*
 * Supplies UI hooks for the face flow. Alert texts are returned unchanged, the close image is 0,
 * and left placement is false. onPermissionRequest does the real work when FaceDebugConfig enables
 * it. It builds a notice from the app's name and the localized names of the requested permissions,
 * and lays it full-width over the activity's content. It schedules ToastHider to hide the notice
 * after permissionToastDuration, records the texts shown, and returns true. Otherwise it returns
 * false and shows nothing.
 */
package dtf.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ui.PermissionToastView;

import java.util.List;

import dtf.config.FaceDebugConfig;
import dtf.lang.LanguageManager;
import display.DensityUtil;
import dtf.widget.RoundOutlineProvider;

public final class FaceUiListener implements IDTUIListener {
    @Override
    public final String onAlertTitle(String str) {
        return str;
    }

    @Override
    public final String onAlertMessage(String str) {
        return str;
    }

    @Override
    public final String onAlertOKButton(String str) {
        return str;
    }

    @Override
    public final String onAlertCancelButton(String str) {
        return str;
    }

    @Override
    public final int onPageScanCloseImage() {
        return 0;
    }

    @Override
    public final boolean onIsPageScanCloseImageLeft() {
        return false;
    }

    @Override
    public final boolean onPermissionRequest(Activity activity, List<String> list, String str) {
        // Nothing is built or shown when there is no activity or the toast is switched off.
        if (activity == null || !FaceDebugConfig.permissionToastEnabled) {
            return false;
        }
        String obj;
        StringBuilder stringBuilder = new StringBuilder();
        Context context = ToygerConfig.getInstance().getContext();
        // The label comes from the ToygerConfig context rather than the activity. Any failure in
        // the lookup is recorded, and the label falls back to an empty string.
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                obj = packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0)).toString();
            } else {
                obj = "";
            }
        } catch (Throwable th) {
            RecordService.getInstance().recordException(th);
            obj = "";
        }
        // A configured app name replaces the label only if it is short enough
        String appName = LanguageManager.getGuideString(activity, -1, "authPermissionAPPName");
        // For example, a configured name of "MyApp" (5 characters) replaces the label. An
        // 11-character name is ignored and the label is kept.
        if (!TextUtils.isEmpty(appName) && appName.length() <= 10) {
            obj = appName;
        }
        // Matches are appended in a fixed order (audio, camera, screen), each followed by the
        // separator. Requesting camera and audio gives "audio、camera、", whatever order the list
        // has.
        if (list.contains("android.permission.RECORD_AUDIO")) {
            stringBuilder.append(LanguageManager.getGuideString(activity, R.string.dtf_permission_audio, "authPermissionAudio"));
            stringBuilder.append("、");
        }
        if (list.contains("android.permission.CAMERA")) {
            stringBuilder.append(LanguageManager.getGuideString(activity, R.string.dtf_permission_camera, "authPermissionCamera"));
            stringBuilder.append("、");
        }
        if (list.contains("media_projection")) {
            stringBuilder.append(LanguageManager.getGuideString(activity, R.string.dtf_permission_screen_record, "authPermissionScreenEvidence"));
            stringBuilder.append("、");
        }
        // Both texts below drop the final character with substring, which is the trailing
        // separator. This expects at least one of the three permissions to have matched.
        String guideString = LanguageManager.getGuideString(activity, -1, "authPermissionToastTitle");
        if (TextUtils.isEmpty(guideString)) {
            // The format string is used only when no title is configured. It receives the joined
            // permission names.
            guideString = String.format(activity.getString(R.string.dtf_permission_title), new Object[]{stringBuilder.substring(0, stringBuilder.length() - 1)});
        }
        String guideString2 = LanguageManager.getGuideString(activity, -1, "authPermissionToastMsg");
        if (TextUtils.isEmpty(guideString2)) {
            // The message format takes three arguments in this order: the SDK name, the app name
            // found above, and the joined permission names.
            guideString2 = String.format(activity.getString(R.string.dtf_permission_content), new Object[]{LanguageManager.getGuideString(activity, R.string.dtf_permission_sdk_name, "authPermissionSDKName"), obj, stringBuilder.substring(0, stringBuilder.length() - 1)});
        }
        PermissionToastView permissionToastView = new PermissionToastView(activity, null, 0);
        // The layout is inflated directly into the toast view (attach is true), so the lookups
        // below search inside it.
        LayoutInflater.from(activity).inflate(R.layout.dtf_custom_toast, permissionToastView, true);
        View toastLayout = (RelativeLayout) permissionToastView.findViewById(R.id.rl_permission_toast);
        if (toastLayout != null) {
            toastLayout.setBackgroundColor(permissionToastView.getContext().getColor(R.color.dtf_guide_permission_toast_bg));
            // A 12dp radius is converted to pixels for this screen. Clipping is turned on only for
            // a positive radius.
            int radius = DensityUtil.dip2px(activity, 12.0f);
            if (radius >= 0) {
                toastLayout.setClipToOutline(radius > 0);
                toastLayout.setOutlineProvider(new RoundOutlineProvider(radius));
            }
        }
        TextView textView = (TextView) permissionToastView.findViewById(R.id.txt_title);
        TextView textView2 = (TextView) permissionToastView.findViewById(R.id.txt_content);
        // Each text view is filled only if the inflated layout contains it, so a layout without
        // one of them still shows.
        if (textView != null) {
            textView.setTextColor(permissionToastView.getContext().getColor(R.color.dtf_guide_permission_toast_title_color));
            textView.setText(guideString);
        }
        if (textView2 != null) {
            textView2.setTextColor(permissionToastView.getContext().getColor(R.color.dtf_guide_permission_toast_msg_color));
            textView2.setText(guideString2);
        }
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height. addContentView
        // layers the toast over the existing content instead of replacing it.
        activity.getWindow().addContentView(permissionToastView, new ViewGroup.LayoutParams(-1, -2));
        // The toast is hidden after the delay, not removed, so the view stays in the window.
        permissionToastView.postDelayed(new ToastHider(permissionToastView), FaceDebugConfig.permissionToastDuration);
        RecordService.getInstance().recordEvent(2, "showPermission", "title", guideString, "msg", guideString2);
        return true;
    }
}
