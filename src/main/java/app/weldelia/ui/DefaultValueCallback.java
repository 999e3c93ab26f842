package app.weldelia.ui;

import com.ixvera.globalchat.feature.message.viewmodel.MessageTab;

/**
 * Fires the callback with a fixed value chosen by kind: 0, false, or MessageTab.ALL.
 */
public final class DefaultValueCallback implements l9.a_2 {
   public final int kind;
   public final l9.l_2 callback;

   public DefaultValueCallback(l9.l_2 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.callback.invoke(0);
            return y8.c0_2.a;
         case 1:
            this.callback.invoke(false);
            return y8.c0_2.a;
         // Any kind other than 0 or 1 lands here.
         default:
            this.callback.invoke(MessageTab.ALL);
            return y8.c0_2.a;
      }
   }
}
