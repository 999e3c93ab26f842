package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

/**
 * A kind of 0 removes the selected image, and every other kind toggles playback.
 */
public final class WeldeLiaMediaAction implements l9.a_2 {
   public final int kind;
   public final WeldeLiaDetailViewModel viewModel;

   public WeldeLiaMediaAction(WeldeLiaDetailViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.viewModel.removeSelectedImage();
            return y8.c0_2.a;
         default:
            this.viewModel.togglePlayback();
            return y8.c0_2.a;
      }
   }
}
