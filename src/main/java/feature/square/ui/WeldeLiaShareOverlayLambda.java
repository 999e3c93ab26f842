package feature.square.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.data.model.WeldeLia;

public final class WeldeLiaShareOverlayLambda implements l9.p_2 {
  public final WeldeLia $post;
  public final int $videoIndex;
  public final l9.a_2 $onShare;
  public final int $$changed;

  public WeldeLiaShareOverlayLambda(WeldeLia weldeLia, int i, l9.a_2 function0, int i2) {
    $post = weldeLia;
    $videoIndex = i;
    $onShare = function0;
    $$changed = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Sets the lowest bit of the stored flags before the call. The callee's result is dropped and
    // the shared completion value is returned.
    final int i = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    WeldeLiaShareOverlayKt.WeldeLiaShareOverlay($post, $videoIndex, $onShare, composer, i);
    return y8.c0_2.a;
  }
}
