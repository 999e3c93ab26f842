/*
 * Click action that shares the current invite image through WeChatShareHelper and reports every
 * outcome except success with a localized toast. The image is read from shared Compose state at
 * click time, so it reflects the bitmap stored last. The language int selects the message text.
 */
package invite;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.R;
import com.ixvera.globalchat.core.logger.Logger;
import com.ixvera.globalchat.core.share.WeChatShareHelper;

import app.common.ExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import localization.StringResources;

public final class ShareToWeChatTimelineAction implements Function0<Unit> {
    public final MutableState<Bitmap> $effectiveImage$delegate;
    public final int $language;
    public final WeChatShareHelper $shareHelper;
    public final Context $context;

    public ShareToWeChatTimelineAction(WeChatShareHelper shareHelper, Context context, int language, MutableState<Bitmap> effectiveImage) {
        this.$shareHelper = shareHelper;
        this.$context = context;
        this.$language = language;
        this.$effectiveImage$delegate = effectiveImage;
    }

    @Override
    public final Unit invoke() {
        // The bitmap is read on each invoke rather than captured at construction, so a click
        // before the bitmap is set lands in the null branch.
        Bitmap effectiveImage = this.$effectiveImage$delegate.getValue();
        WeChatShareHelper weChatShareHelper = this.$shareHelper;
        Context context = this.$context;
        int language = this.$language;
        if (weChatShareHelper == null || effectiveImage == null) {
            // A missing image is checked first, so when both the helper and the image are null
            // only the generating-image message appears and nothing is logged.
            if (effectiveImage == null) {
                ExtensionsKt.showToast(context, StringResources.getString(context, R.string.mine_invite_generating_image, language));
            } else {
                // Reached only when the image exists but the helper is null; the error is logged
                // under the same tag the session action uses before the failure toast is shown.
                Logger.INSTANCE.e("DomesticInviteFriendOverlayWithDI", "\u5fae\u4fe1\u5206\u4eab\u529f\u80fd\u4e0d\u53ef\u7528");
                ExtensionsKt.showToast(context, StringResources.getString(context, R.string.mine_invite_wechat_share_failed, language));
            }
        } else if (!weChatShareHelper.shareImageToWeChat(context, effectiveImage, true)) {
            // This action passes true as the third argument and the session action passes false. A
            // false result from the helper produces the same failure toast as a missing helper.
            ExtensionsKt.showToast(context, StringResources.getString(context, R.string.mine_invite_wechat_share_failed, language));
        }
        return Unit.INSTANCE;
    }
}
