/*
 * Wraps one WeldeLiaDetailViewModel call as a no-argument action that returns Unit: kind 0 stops
 * the reply recording, kind 1 hides the gift panel, and any other kind shows it. The view model is
 * held by the action, so each invoke repeats the same call on it.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

public final class WeldeLiaGiftAction implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final WeldeLiaDetailViewModel viewModel;

   public WeldeLiaGiftAction(WeldeLiaDetailViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.viewModel.stopRecordingReply();
            return kotlin.Unit.INSTANCE;
         case 1:
            this.viewModel.hideGiftPanel();
            return kotlin.Unit.INSTANCE;
         default:
            this.viewModel.showGiftPanel();
            return kotlin.Unit.INSTANCE;
      }
   }
}
