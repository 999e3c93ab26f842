/*
 * kind 0 toggles voice mode on the stored view model, and any other kind hides the post menu and
 * then opens the share view; both return Unit.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

public final class WeldeLiaMenuAction implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final WeldeLiaDetailViewModel viewModel;

   public WeldeLiaMenuAction(WeldeLiaDetailViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.viewModel.toggleVoiceMode();
            return kotlin.Unit.INSTANCE;
         default:
            WeldeLiaDetailViewModel model = this.viewModel;
            // Within one invoke, the menu is closed before the share view is shown.
            model.hidePostMenu();
            model.showWeldeLiaShare();
            return kotlin.Unit.INSTANCE;
      }
   }
}
