/*
 * No-argument action over a WeldeLiaDetailViewModel: kind 0 removes the selected image and every
 * other kind toggles playback, each returning Unit.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

public final class WeldeLiaMediaAction implements kotlin.jvm.functions.Function0 {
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
            return kotlin.Unit.INSTANCE;
         default:
            this.viewModel.togglePlayback();
            return kotlin.Unit.INSTANCE;
      }
   }
}
