package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

/**
 * A kind of 0 deletes the reply recording, and any other kind translates the voice.
 */
public final class WeldeLiaRecordAction implements l9.a_2 {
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
            return y8.c0_2.a;
         default:
            this.viewModel.translateVoice();
            return y8.c0_2.a;
      }
   }
}
