package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

/**
 * A kind of 0 toggles reply playback, and any other kind refreshes comments.
 */
public final class WeldeLiaReplyAction implements l9.a_2 {
   public final int kind;
   public final WeldeLiaDetailViewModel viewModel;

   public WeldeLiaReplyAction(WeldeLiaDetailViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.viewModel.toggleReplyPlayback();
            return y8.c0_2.a;
         default:
            this.viewModel.refreshComments();
            return y8.c0_2.a;
      }
   }
}
