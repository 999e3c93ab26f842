/*
 * Stores the phone text, country code, callbacks, modifier and placeholder from one PhoneTextField
 * call so that it can be run again. invoke passes them on with the Composer it receives, adjusting
 * the first flag word.
 */
package app.auth.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneTextFieldLambda implements Function2 {
   public final String phone;
   public final Function1 onPhoneChange;
   public final String countryCode;
   public final Function0 onCountryClick;
   public final Modifier modifier;
   /**
    * placeholder is passed after modifier and just before the composer, so it must stay in that
    * position.
    */
   public final String placeholder;
   public final int changedFlags;
   /**
    * changedFlags2 is forwarded as stored and ends up as PhoneTextField's final argument.
    */
   public final int changedFlags2;

   public PhoneTextFieldLambda(String phone, Function1 onPhoneChange, String countryCode, Function0 onCountryClick, Modifier modifier, String placeholder, int changedFlags, int changedFlags2) {
      this.phone = phone;
      this.onPhoneChange = onPhoneChange;
      this.countryCode = countryCode;
      this.onCountryClick = onCountryClick;
      this.modifier = modifier;
      this.placeholder = placeholder;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The int argument is ignored. The stored word gets bit 0 and updateChangedFlags, so a
      // stored 4 becomes 5 before the update.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      AccountTextFieldsKt.PhoneTextField(this.phone, this.onPhoneChange, this.countryCode, this.onCountryClick, this.modifier, this.placeholder, composer, updatedFlags, this.changedFlags2);
      return Unit.INSTANCE;
   }
}
