/*
 * Turns a one-argument boolean callback into a no-argument action that reports the opposite of a
 * stored value.
 */
package app.auth.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
   public final Function1 onChange;
   public final boolean value;

   public ToggleAction(Function1 onChange, boolean value) {
      this.onChange = onChange;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // value is fixed at construction, so repeated invokes send the same result every time. For
      // example, a stored true sends false on every call rather than alternating.
      Boolean toggled = !this.value;
      this.onChange.invoke(toggled);
      return Unit.INSTANCE;
   }
}
