package app.weldelia.ui;

/**
 * The index is fixed at construction, and each invoke passes it unchanged.
 */
public final class IntIndexCallback implements l9.a_2 {
   public final l9.l_2 callback;
   public final int index;

   public IntIndexCallback(l9.l_2 callback, int index) {
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(this.index);
      return y8.c0_2.a;
   }
}
