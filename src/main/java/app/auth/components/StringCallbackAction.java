/*
 * Delays a call to a one-argument callback until invoke, when the stored string is handed to it
 * and Unit is returned.
 */
package app.auth.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
   public final int kind;
   public final Function1 onValue;
   public final String value;

   /**
    * The constructor takes kind, value, onValue, which differs from the field order. Callers must
    * pass the string second.
    */
   public StringCallbackAction(int kind, String value, Function1 onValue) {
      this.kind = kind;
      this.onValue = onValue;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // Both kinds forward the stored value to the callback.
      if (this.kind != 0) {
         this.onValue.invoke(this.value);
         return Unit.INSTANCE;
      } else {
         this.onValue.invoke(this.value);
         return Unit.INSTANCE;
      }
   }
}
