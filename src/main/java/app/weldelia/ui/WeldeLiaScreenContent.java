/*
 * Replays a WeldeLiaScreen call. The generic invoke casts its composer and flags, and the typed
 * invoke marks the stored flags and calls WeldeLiaScreenKt.WeldeLiaScreen with the captured fields
 * and the given composer.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel;

/**
 * Holds WeldeLiaScreen's arguments, including the state flow, so the screen can be called again
 * with identical inputs.
 */
public final class WeldeLiaScreenContent implements kotlin.jvm.functions.Function2 {
   public final kotlinx.coroutines.flow.StateFlow state;
   public final WeldeLiaViewModel viewModel;
   public final kotlin.jvm.functions.Function0 onRequireLogin;
   public final kotlin.jvm.functions.Function1 onAuthorClick;
   public final kotlin.jvm.functions.Function1 onOpenPost;
   public final kotlin.jvm.functions.Function0 onFeedBackClick;
   public final int changed;
   /**
    * Default-argument mask, forwarded unchanged as the last argument.
    */
   public final int defaults;

   public WeldeLiaScreenContent(kotlinx.coroutines.flow.StateFlow state, WeldeLiaViewModel viewModel, kotlin.jvm.functions.Function0 onRequireLogin, kotlin.jvm.functions.Function1 onAuthorClick, kotlin.jvm.functions.Function1 onOpenPost, kotlin.jvm.functions.Function0 onFeedBackClick, int changed, int defaults) {
      this.state = state;
      this.viewModel = viewModel;
      this.onRequireLogin = onRequireLogin;
      this.onAuthorClick = onAuthorClick;
      this.onOpenPost = onOpenPost;
      this.onFeedBackClick = onFeedBackClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      return this.invoke((Composer) composer, ((Number) changedFlags).intValue());
   }

   public final Object invoke(Composer composer, int changedFlags) {
      // Sets bit 0 of the stored flags, so 0 becomes 1, and then normalizes them through
      // updateChangedFlags. The changedFlags argument is not used.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // The callee takes the view model after the four callbacks, not second as stored here, so
      // field order differs from argument order.
      WeldeLiaScreenKt.WeldeLiaScreen(this.state, this.onRequireLogin, this.onAuthorClick, this.onOpenPost, this.onFeedBackClick, this.viewModel, composer, updatedFlags, this.defaults);
      return kotlin.Unit.INSTANCE;
   }
}
