/*
 * Holds every argument of one AgreementCheckbox call, so that Compose can run the composable again
 * with the same values. When invoked with a Composer and an int, it ignores the int and replays
 * the stored arguments, with one flag word adjusted first.
 */
package app.auth.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AgreementCheckboxLambda implements Function2 {
   public final boolean checked;
   public final Function1 onCheckedChange;
   public final Function0 onPrivacyClick;
   public final Function0 onTermsClick;
   /**
    * changedFlags goes to AgreementCheckbox as an ordinary argument, between onTermsClick and
    * modifier. The flag words that follow the composer are changedFlags2, which is adjusted, and
    * changedFlags3, which is passed as stored.
    */
   public final int changedFlags;
   public final Modifier modifier;
   public final int changedFlags2;
   public final int changedFlags3;

   public AgreementCheckboxLambda(boolean checked, Function1 onCheckedChange, Function0 onPrivacyClick, Function0 onTermsClick, int changedFlags, Modifier modifier, int changedFlags2, int changedFlags3) {
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.onPrivacyClick = onPrivacyClick;
      this.onTermsClick = onTermsClick;
      this.changedFlags = changedFlags;
      this.modifier = modifier;
      this.changedFlags2 = changedFlags2;
      this.changedFlags3 = changedFlags3;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is set before the word goes through updateChangedFlags. For example, a stored 0b110
      // becomes 0b111 first.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
      AgreementCheckboxKt.AgreementCheckbox(this.checked, this.onCheckedChange, this.onPrivacyClick, this.onTermsClick, this.changedFlags, this.modifier, composer, updatedFlags, this.changedFlags3);
      return Unit.INSTANCE;
   }
}
