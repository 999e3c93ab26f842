package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

/**
 * A kind of 0 sends the reply recording, 1 hides the post menu, and any other kind clears the gift
 * animation.
 */
public final class WeldeLiaSendAction implements l9.a_2 {
   public final int kind;
   public final WeldeLiaDetailViewModel viewModel;

   public WeldeLiaSendAction(WeldeLiaDetailViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.viewModel.sendReplyRecording();
            return y8.c0_2.a;
         case 1:
            this.viewModel.hidePostMenu();
            return y8.c0_2.a;
         default:
            this.viewModel.clearGiftAnimation();
            return y8.c0_2.a;
      }
   }
}
