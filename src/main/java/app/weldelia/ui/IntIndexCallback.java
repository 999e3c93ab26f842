/*
 * Binds an int index to a one-argument callback so it can be passed where a no-argument action is
 * expected; each invoke calls the callback with that index, boxed to Integer, and returns Unit.
 */
package app.weldelia.ui;

public final class IntIndexCallback implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function1 callback;
   public final int index;

   public IntIndexCallback(kotlin.jvm.functions.Function1 callback, int index) {
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(this.index);
      return kotlin.Unit.INSTANCE;
   }
}
