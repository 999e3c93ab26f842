package app.weldelia.ui;

/**
 * The value is fixed at construction, and every invoke passes that same value.
 */
public final class IntValueCallback implements l9.a_2 {
   public final l9.l_2 callback;
   public final int value;

   public IntValueCallback(l9.l_2 callback, int value) {
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(this.value);
      return y8.c0_2.a;
   }
}
