package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel;

/**
 * Holds WeldeLiaScreen's arguments, including the state flow, so the screen can be called again
 * with identical inputs.
 */
public final class WeldeLiaScreenContent implements l9.p_2 {
   public final kotlinx.coroutines.flow.a1_2 state;
   public final WeldeLiaViewModel viewModel;
   public final l9.a_2 onRequireLogin;
   public final l9.l_2 onAuthorClick;
   public final l9.l_2 onOpenPost;
   public final l9.a_2 onFeedBackClick;
   public final int changed;
   public final int defaults;

   public WeldeLiaScreenContent(kotlinx.coroutines.flow.a1_2 state, WeldeLiaViewModel viewModel, l9.a_2 onRequireLogin, l9.l_2 onAuthorClick, l9.l_2 onOpenPost, l9.a_2 onFeedBackClick, int changed, int defaults) {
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
      // Throws ClassCastException on a non-Composer or non-Number argument.
      return this.invoke((Composer) composer, ((Number) changedFlags).intValue());
   }

   public final Object invoke(Composer composer, int changedFlags) {
      // The lowest bit forces recomposition of this restart. The changedFlags argument itself is
      // unused.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      WeldeLiaScreenKt.WeldeLiaScreen(this.state, this.viewModel, this.onRequireLogin, this.onAuthorClick, this.onOpenPost, this.onFeedBackClick, composer, updatedFlags, this.defaults);
      return y8.c0_2.a;
   }
}
