/*
 * Wraps HomeTabViewModel.clearError as a no-argument action that returns Unit.
 */
package app.home.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel;

public final class ClearErrorAction implements Function0 {
   public final int kind;
   public final HomeTabViewModel viewModel;

   /**
    * The constructor takes the view model first and kind second. kind does not change what invoke
    * does.
    */
   public ClearErrorAction(HomeTabViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Both kinds clear the view model's error.
      if (this.kind != 0) {
         this.viewModel.clearError();
         return Unit.INSTANCE;
      } else {
         this.viewModel.clearError();
         return Unit.INSTANCE;
      }
   }
}
