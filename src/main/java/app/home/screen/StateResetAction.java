/*
 * Writes one of three fixed values into a MutableState, picked by the integer kind given at
 * construction.
 */
package app.home.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
   public final int kind;
   /**
    * The state is untyped, so it must accept whatever its kind writes:
    * MediaViewState.Normal.NORMAL for kind 0, null for kind 1, or a Boolean true for any other
    * kind, including negative ones.
    */
   public final MutableState state;

   public StateResetAction(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // kind 0: normal view state, kind 1: cleared, otherwise: true
      if (this.kind != 0) {
         if (this.kind != 1) {
            Boolean enabled = true;
            this.state.setValue(Boolean.valueOf(enabled));
            return Unit.INSTANCE;
         } else {
            // Using kind 1 requires a state whose readers can handle null.
            this.state.setValue(null);
            return Unit.INSTANCE;
         }
      } else {
         MediaViewState.Normal normal = MediaViewState.Normal.NORMAL;
         this.state.setValue(normal);
         return Unit.INSTANCE;
      }
   }
}
