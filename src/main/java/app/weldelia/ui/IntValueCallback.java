/*
 * Fixes an int argument for a one-argument callback: invoke passes the stored value, boxed to
 * Integer, and returns Unit, so every call delivers the same value.
 */
package app.weldelia.ui;

public final class IntValueCallback implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function1 callback;
   public final int value;

   public IntValueCallback(kotlin.jvm.functions.Function1 callback, int value) {
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(this.value);
      return kotlin.Unit.INSTANCE;
   }
}
