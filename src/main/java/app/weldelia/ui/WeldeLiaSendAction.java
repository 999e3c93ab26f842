/*
 * No-argument action over a WeldeLiaDetailViewModel, chosen by kind: 0 sends the recorded reply, 1
 * hides the post menu, and any other kind clears the gift animation. Each branch makes exactly one
 * view-model call and returns Unit.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

public final class WeldeLiaSendAction implements kotlin.jvm.functions.Function0 {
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
            return kotlin.Unit.INSTANCE;
         case 1:
            this.viewModel.hidePostMenu();
            return kotlin.Unit.INSTANCE;
         default:
            this.viewModel.clearGiftAnimation();
            return kotlin.Unit.INSTANCE;
      }
   }
}
