/*
 * Calls WeldeLiaShareOverlayKt.shareWebpageToWeChat with the same seven captured values as
 * ShareSessionAction, but with true as the final argument, then returns kotlin.Unit.
 */
package feature.square.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.core.share.WeChatShareHelper;

public final class ShareTimelineAction implements kotlin.jvm.functions.Function0 {
  public final WeChatShareHelper $helper;
  public final Context $context;
  public final int $videoIndex;
  public final String $title;
  public final String $description;
  public final String $shareUrl;
  public final MutableState $showShareDialog$delegate;

  public ShareTimelineAction(WeChatShareHelper weChatShareHelper, Context context, int i, String str, String str2, String str3, MutableState mutableState) {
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
    // The final true is the only argument that differs from ShareSessionAction's call, so any
    // change to the share inputs here should usually be made in that class as well.
    WeldeLiaShareOverlayKt.shareWebpageToWeChat(this.$helper, this.$context, this.$videoIndex, this.$title, this.$description, this.$shareUrl, this.$showShareDialog$delegate, true);
    return kotlin.Unit.INSTANCE;
  }
}
