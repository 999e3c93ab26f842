/*
 * Captures a post, a video index, a share callback and a change-flag int, and on each call renders
 * WeldeLiaShareOverlayKt.WeldeLiaShareOverlay with them and the Composer.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.WeldeLia;

public final class WeldeLiaShareOverlayLambda implements kotlin.jvm.functions.Function2 {
  public final WeldeLia $post;
  public final int $videoIndex;
  public final kotlin.jvm.functions.Function0 $onShare;
  public final int $$changed;

  public WeldeLiaShareOverlayLambda(WeldeLia weldeLia, int i, kotlin.jvm.functions.Function0 function0, int i2) {
    $post = weldeLia;
    $videoIndex = i;
    $onShare = function0;
    $$changed = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // The stored flags get their lowest bit set and pass through updateChangedFlags before the
    // call, the same step MultiScreenContentLambda takes in cases 1 to 3.
    final int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    WeldeLiaShareOverlayKt.WeldeLiaShareOverlay($post, $videoIndex, $onShare, composer, i);
    return kotlin.Unit.INSTANCE;
  }
}
