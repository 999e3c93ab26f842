/*
 * Despite the class name, invoke runs AgreementCheckboxKt.ImageCheckbox with the stored checked
 * state, callback, progress value and modifier.
 */
package app.auth.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs ImageCheckbox with the captured arguments; the first flag word gets bit 0 and
 * updateChangedFlags, the second goes through exactly as captured.
 */
public final class SliderLambda implements Function2 {
   public final boolean checked;
   public final Function1 onCheckedChange;
   /**
    * progress is a float that is passed to ImageCheckbox as its third argument, unchanged.
    */
   public final float progress;
   public final Modifier modifier;
   public final int changedFlags;
   public final int changedFlags2;

   public SliderLambda(boolean checked, Function1 onCheckedChange, float progress, Modifier modifier, int changedFlags, int changedFlags2) {
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.progress = progress;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int flags2 = this.changedFlags2;
      // The two flag words follow the composer: the adjusted one first, then the stored one.
      AgreementCheckboxKt.ImageCheckbox(this.checked, this.onCheckedChange, this.progress, this.modifier, composer, flags, flags2);
      return Unit.INSTANCE;
   }
}
