/*
 * Replays one CaptchaTextField call with the text, callbacks, length limit, error state, modifier
 * and hint it stored. invoke supplies the new Composer and two flag words; only the first of these
 * is adjusted.
 */
package app.auth.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CaptchaTextFieldLambda implements Function2 {
   public final String text;
   public final Function1 onValueChange;
   public final int maxLength;
   public final boolean isError;
   public final Function0 onSendCode;
   public final Modifier modifier;
   public final String hint;
   /**
    * trailingFlags is an ordinary argument that sits before the composer, not one of the flag
    * words that come after it.
    */
   public final int trailingFlags;
   public final int changedFlags;
   /**
    * changedFlags2 reaches CaptchaTextField exactly as it was stored, as the last argument.
    */
   public final int changedFlags2;

   public CaptchaTextFieldLambda(String text, Function1 onValueChange, int maxLength, boolean isError, Function0 onSendCode, Modifier modifier, String hint, int trailingFlags, int changedFlags, int changedFlags2) {
      this.text = text;
      this.onValueChange = onValueChange;
      this.maxLength = maxLength;
      this.isError = isError;
      this.onSendCode = onSendCode;
      this.modifier = modifier;
      this.hint = hint;
      this.trailingFlags = trailingFlags;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Only changedFlags gets bit 0 and updateChangedFlags. If both words need that treatment,
      // change this line and the call below it together.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // The argument order must match CaptchaTextField's parameters. Eight stored values come
      // first, then the composer, then the two flag words.
      CaptchaTextFieldKt.CaptchaTextField(this.text, this.onValueChange, this.maxLength, this.isError, this.onSendCode, this.modifier, this.hint, this.trailingFlags, composer, updatedFlags, this.changedFlags2);
      return Unit.INSTANCE;
   }
}
