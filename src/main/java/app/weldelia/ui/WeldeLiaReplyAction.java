/*
 * kind 0 toggles reply playback on the held view model and every other kind refreshes the
 * comments. The action takes no arguments and returns Unit in both branches.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

public final class WeldeLiaReplyAction implements kotlin.jvm.functions.Function0 {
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
            return kotlin.Unit.INSTANCE;
         default:
            this.viewModel.refreshComments();
            return kotlin.Unit.INSTANCE;
      }
   }
}
