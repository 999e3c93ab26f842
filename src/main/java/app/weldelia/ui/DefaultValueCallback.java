/*
 * Zero-argument action that calls a stored one-argument callback with a fixed value chosen by
 * kind: the integer 0, the boolean false, or MessageTab.ALL for any other kind. Each branch
 * returns Unit.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.feature.message.viewmodel.MessageTab;

public final class DefaultValueCallback implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final kotlin.jvm.functions.Function1 callback;

   public DefaultValueCallback(kotlin.jvm.functions.Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.callback.invoke(0);
            return kotlin.Unit.INSTANCE;
         case 1:
            this.callback.invoke(false);
            return kotlin.Unit.INSTANCE;
         default:
            this.callback.invoke(MessageTab.ALL);
            return kotlin.Unit.INSTANCE;
      }
   }
}
