/*
 * Calls WeldeLiaShareOverlayKt.shareWebpageToWeChat with the helper, the Context, a video index,
 * the title, the description, the share URL and the share-dialog state, then returns kotlin.Unit.
 * Its last argument is false, while ShareTimelineAction passes true; that literal is the only
 * difference between the two classes.
 */
package feature.square.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.core.share.WeChatShareHelper;

public final class ShareSessionAction implements kotlin.jvm.functions.Function0 {
  public final WeChatShareHelper $helper;
  public final Context $context;
  public final int $videoIndex;
  public final String $title;
  public final String $description;
  public final String $shareUrl;
  /**
   * The MutableState itself is passed, not its current value, so shareWebpageToWeChat can read it
   * or set it.
   */
  public final MutableState $showShareDialog$delegate;

  public ShareSessionAction(WeChatShareHelper weChatShareHelper, Context context, int i, String str, String str2, String str3, MutableState mutableState) {
    this.$helper = weChatShareHelper;
    this.$context = context;
    this.$videoIndex = i;
    this.$title = str;
    this.$description = str2;
    this.$shareUrl = str3;
    this.$showShareDialog$delegate = mutableState;
  }

  @Override
  public final Object invoke() {
    WeldeLiaShareOverlayKt.shareWebpageToWeChat(
      this.$helper,
      this.$context,
      this.$videoIndex,
      this.$title,
      this.$description,
      this.$shareUrl,
      this.$showShareDialog$delegate,
      false
    );
    return kotlin.Unit.INSTANCE;
  }
}
