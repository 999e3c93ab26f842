/*
 * Finishes the avatar fade-out that FaceMessageCallback starts. When the animation ends, it hides
 * the presenter's avatar view and resets the presenter's page status; start and repeat events are
 * ignored.
 */
package app.face.ui;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class AvatarFadeListener implements Animation.AnimationListener {
    public final FaceMessageCallback callback;

    public AvatarFadeListener(FaceMessageCallback g1) {
        this.callback = g1;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        FaceScanPresenter scanPresenter = this.callback.presenter;
        ImageView imageView = scanPresenter.mAvatarView;
        if (imageView != null) {
            // 8 is View.GONE, so the avatar stops taking layout space as well as being invisible.
            imageView.setVisibility(8);
        }
        scanPresenter.pageStatus = 0;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
