/*
 * Turns a WeldeLiaDetailViewModel call into a no-argument action: kind 0 deletes the recorded
 * reply and any other kind translates the voice, both returning Unit.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

public final class WeldeLiaRecordAction implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final WeldeLiaDetailViewModel viewModel;

   public WeldeLiaRecordAction(WeldeLiaDetailViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.viewModel.deleteReplyRecording();
            return kotlin.Unit.INSTANCE;
         default:
            this.viewModel.translateVoice();
            return kotlin.Unit.INSTANCE;
      }
   }
}
