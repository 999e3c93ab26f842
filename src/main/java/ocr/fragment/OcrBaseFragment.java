/*
 * Base for OCR screens that inflates its layout once and reuses that view on later onCreateView
 * calls. Subclasses supply the layout ID, set up views in initView right after inflation, and do
 * size-dependent work in initUILayout after the first global layout pass. An inflation error is
 * recorded, not thrown.
 */
package ocr.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.OCRActivity;

public abstract class OcrBaseFragment extends Fragment {
    public OCRActivity mOCRActivity;
    public View mRootView;
    /**
     * Nothing in this class resets it, so later layout passes skip initUILayout.
     */
    public boolean hasInit = false;

    public <T extends View> T findViewById(int id) {
        if (mRootView != null) {
            // Unchecked cast: asking for the wrong view type fails with ClassCastException where
            // the result is assigned. null comes back before inflation and after a failed one.
            return (T) mRootView.findViewById(id);
        } else {
            return null;
        }
    }

    public abstract int getLayoutID();

    public OCRActivity getOCRActivity() {
        // The host is cached only when it is an OCRActivity; otherwise null is returned and the
        // lookup is tried again on the next call.
        if (mOCRActivity == null) {
            Activity activity = getActivity();
            if (activity instanceof OCRActivity) {
                mOCRActivity = (OCRActivity) activity;
            }
        }
        return mOCRActivity;
    }

    public void initView() {
        mOCRActivity = getOCRActivity();
    }

    public void initUILayout() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            try {
                mRootView = inflater.inflate(getLayoutID(), container, false);
            } catch (Throwable e) {
                RecordService.getInstance().recordEvent(4, "OCRActivityInit", "msg",
                        RecordService.getStackTraceString(e));
            }
            // initView also runs when inflation failed, so overrides must cope with a null
            // mRootView.
            initView();
        } else {
            ViewParent parent = mRootView.getParent();
            // A view can have only one parent, so the reused root is removed from its old
            // container before the framework attaches it again.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mRootView);
            }
        }
        if (mRootView != null) {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    if (!hasInit) {
                        hasInit = true;
                        initUILayout();
                        mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            RecordService.getInstance().recordEvent(4, "OCRBaseFragmentEx", "msg",
                    "mRootViewIsNull");
        }
        return mRootView;
    }
}
