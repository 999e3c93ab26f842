/*
 * Builds the card-photo section and routes its taps to the owning OCR fragment. Tapping the image
 * either opens a photo-source sheet or goes straight to the take-photo screen, depending on a
 * cached album setting. The requirements button opens the fragment's requirement dialog. The
 * constructor reads colors and drawables from OcrConfigManager once. setPhoto then switches the
 * image area between a captured bitmap and the front or back default image with its tips. Taps do
 * nothing until setOnClickListener has stored a listener.
 */
package com.veldavan.face.ocr.ui.widget;


import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.Fragment.OCRContentFragment;
import com.veldavan.face.utils.ClientConfigUtil;
import com.veldavan.face.utils.CustomConfigUtil;

import ocrconfig.OcrConfigManager;

import ocrcontract.OcrContentView;

import ocrverify.BaseOcrView;

import dtf.lang.LanguageManager;
import dtf.lang.ResourceHelper;

import display.DensityUtil;

public class OCRPhotoView extends BaseOcrView implements OcrContentView.CardPhotoView {
    /**
     * Loaded once in the constructor and may be null. setPhoto then falls back to the bundled
     * mipmap for that side.
     */
    public final Drawable backDefaultImage;
    public final TextView bottomTipsView;
    public final Drawable frontDefaultImage;
    /**
     * Stays null until setOnClickListener is called. Both click handlers return early while it is
     * null.
     */
    public OcrContentView.CardPhotoView.CardPhotoClickListener listener;
    public final TextView requireButton;
    public final TextView topTipsView;

    /**
     * Both click handlers cast the listener to OCRContentFragment.PhotoClickHandler. Any other
     * CardPhotoClickListener throws ClassCastException on the first tap.
     */
    public OCRPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // If the layout has no image view, tapping the photo area is never wired up.
        ImageView view = (ImageView) findViewById(R.id.ocr_take_photo_img_content);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (OCRPhotoView.this.listener != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        OCRContentFragment fragment = ((OCRContentFragment.PhotoClickHandler) OCRPhotoView.this.listener).fragment;
                        // Debounce keyed on the fragment's last accepted tap. For example, if the
                        // last tap was at 5000 ms, a tap at 5800 is dropped and one at 6001 is
                        // accepted.
                        if (currentTimeMillis - fragment.imageClickTime > 1000L) {
                            fragment.imageClickTime = System.currentTimeMillis();
                            // Resolve once whether choosing from the album is enabled
                            if (ClientConfigUtil.albumSourceState == -1) {
                                if (ClientConfigUtil.isConfigEnabled("OCR_SOURCE_ALBUM")) {
                                    ClientConfigUtil.albumSourceState = 1;
                                } else {
                                    ClientConfigUtil.albumSourceState = 0;
                                }
                            }
                            // When the album is enabled and an overlay exists, the overlay is
                            // shown and the handler returns, skipping the camera. When the overlay
                            // is null, an event is logged and control falls through to the camera
                            // path.
                            if (1 == ClientConfigUtil.albumSourceState) {
                                if (fragment.photoSourceChooseOverlay != null) {
                                    if (fragment.photoSourceChooseOverlay instanceof PhotoSourceChooseOverlay) {
                                        PhotoSourceChooseOverlay overlay = (PhotoSourceChooseOverlay) fragment.photoSourceChooseOverlay;
                                        Activity activity = fragment.mOCRActivity;
                                        overlay.setVisibility(0);
                                        LinearLayout container = (LinearLayout) overlay.findViewById(R.id.ll_container);
                                        if (container != null) {
                                            try {
                                                DisplayMetrics metrics = new DisplayMetrics();
                                                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                                int height = container.getHeight();
                                                // A container that has not been laid out reports
                                                // height 0, so the slide instead starts 164 dp below
                                                // its resting place.
                                                float startY = height == 0 ? DensityUtil.dipToPx(activity, 164.0f) : height;
                                                container.setTranslationY(startY);
                                                // Slide the sheet up from below
                                                ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationY", startY, 0.0f);
                                                animator.setDuration(300L);
                                                animator.setInterpolator(new DecelerateInterpolator());
                                                animator.start();
                                            } catch (Throwable e) {
                                                RecordService.getInstance().recordException(e);
                                                container.setVisibility(0);
                                            }
                                        }
                                        return;
                                    }
                                    // An overlay of another view type is only made visible, with
                                    // no animation.
                                    fragment.photoSourceChooseOverlay.setVisibility(0);
                                    return;
                                }
                                RecordService.getInstance().recordEvent(4, "ocrSourceEx", "errMsg", "photoSourceChooseOverlayIsNull");
                            }
                            // The take-photo screen opens only when the fragment has a callback
                            // and its permission check returns true.
                            if (fragment.iOCRCallback != null && fragment.iOCRCallback.checkPermission()) {
                                fragment.showTakePhotoFragment();
                            }
                        }
                    }
                }
            });
        }
        this.requireButton = (TextView) findViewById(R.id.ocr_take_photo_require_button);
        TextView textView = this.requireButton;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (OCRPhotoView.this.listener != null) {
                        ((OCRContentFragment.PhotoClickHandler) OCRPhotoView.this.listener).fragment.showRequireDialog();
                    }
                }
            });
            // The fallback color is a theme resource id looked up by name at runtime, not a
            // compiled R reference.
            this.requireButton.setTextColor(OcrConfigManager.getInstance().getTakeRequestColor(ToygerConfig.getInstance().getContext(), ResourceHelper.getIdByName("dtf_ocr_theme")));
        }
        this.topTipsView = (TextView) findViewById(R.id.ocr_take_photo_top_tips);
        TextView textView2 = this.topTipsView;
        if (textView2 != null) {
            textView2.setTextColor(OcrConfigManager.getInstance().getInfoTipsColor(ToygerConfig.getInstance().getContext(), R.color.dtf_ocr_black_text));
        }
        this.bottomTipsView = (TextView) findViewById(R.id.ocr_take_photo_bottom_tips);
        TextView textView3 = this.bottomTipsView;
        if (textView3 != null) {
            textView3.setTextColor(OcrConfigManager.getInstance().getBottomTipsColor(ToygerConfig.getInstance().getContext(), R.color.dtf_ocr_gray_text));
        }
        View enterView = findViewById(R.id.ocr_take_photo_take_button);
        if (enterView != null) {
            // The enter button background comes from a configured icon given as base64 or path. -1
            // is passed as the first argument of loadDrawable.
            enterView.setBackground(CustomConfigUtil.loadDrawable(-1, OcrConfigManager.getInstance().getChooseEnterIconBase64(), OcrConfigManager.getInstance().getChooseEnterIconPath()));
        }
        // Both defaults are resolved here once, so config changes made after construction are not
        // picked up by setPhoto.
        this.frontDefaultImage = CustomConfigUtil.loadDrawable(-1, OcrConfigManager.getInstance().getFrontDefaultImgBase64(), OcrConfigManager.getInstance().getFrontDefaultImgPath());
        this.backDefaultImage = CustomConfigUtil.loadDrawable(-1, OcrConfigManager.getInstance().getBackDefaultImgBase64(), OcrConfigManager.getInstance().getBackDefaultImgPath());
    }

    /**
     * A non-null photo replaces the image. A null photo restores that side's default image and
     * also resets the tip texts and requirements label to that side's strings.
     */
    @Override // ocrcontract.OcrContentView.CardPhotoView
    public final void setPhoto(final boolean front, Bitmap photo) {
        View view = findViewById(R.id.ocr_take_photo_img_content);
        if (view != null) {
            if (photo != null) {
                // An ImageView shows the bitmap as its content; any other view type gets it as its
                // background.
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageBitmap(photo);
                } else {
                    view.setBackground(new BitmapDrawable(ToygerConfig.getInstance().getContext().getResources(), photo));
                }
            } else {
                Drawable drawable = front ? this.frontDefaultImage : this.backDefaultImage;
                int idResDefaultBg = front ? R.mipmap.dtf_ocr_idcard_front_default : R.mipmap.dtf_ocr_idcad_back_default;
                // A configured drawable wins; otherwise the bundled front or back mipmap is used.
                if (drawable != null) { view.setBackground(drawable); } else { view.setBackgroundResource(idResDefaultBg); }
            }
            // Posted so the height is computed after the next layout pass, when the new content
            // has a width to scale from.
            view.post(new ImageHeightAdjuster(view));
        }
        // With a real photo the tips are left as they were. They change only when the section
        // returns to its empty state.
        if (photo == null) {
            String shotTip = LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), front ? R.string.dtf_ocr_top_tips_front : R.string.dtf_ocr_top_tips_back, front ? "frontInfoTips" : "backInfoTips");
            String cornerTip = LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), front ? R.string.dtf_ocr_bottom_tips_front : R.string.dtf_ocr_bottom_tips_back, front ? "frontInfoBottomTips" : "backInfoBottomTips");
            TextView textView = this.topTipsView;
            if (textView != null) {
                textView.setText(shotTip);
            }
            TextView textView2 = this.bottomTipsView;
            if (textView2 != null) {
                textView2.setText(cornerTip);
            }
            TextView textView3 = this.requireButton;
            if (textView3 != null) {
                textView3.setText(LanguageManager.getDocString(ToygerConfig.getInstance().getContext(), R.string.dtf_ocr_take_requirements, "takeRequireTxt"));
            }
        }
    }

    @Override // ocrverify.BaseOcrView
    public int getLayoutID() {
        return R.layout.dtf_ocr_section_layout_photo;
    }

    /**
     * This overload takes a CardPhotoClickListener, not a View.OnClickListener, so it only stores
     * the callback that the image and requirements handlers read.
     */
    @Override // ocrcontract.OcrContentView.CardPhotoView
    public void setOnClickListener(OcrContentView.CardPhotoView.CardPhotoClickListener callback) {
        this.listener = callback;
    }
}
