/*
 * Stores the arguments of one AreaCodeItem call so that it can be run again. invoke casts its
 * first argument to Composer and passes the stored fields straight through.
 */
package app.auth.components;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.ixvera.globalchat.data.model.AreaCode;

/**
 * Re-runs AreaCodeItem for one area code entry, with its selected state and click
 * handler.
 */
public final class AreaCodeLambda implements Function2 {
   public final AreaCode areaCode;
   public final boolean selected;
   public final Function0 onClick;
   public final int changedFlags;

   public AreaCodeLambda(AreaCode areaCode, boolean selected, Function0 onClick, int changedFlags) {
      this.areaCode = areaCode;
      this.selected = selected;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The boxed int is only type-checked and then dropped. A non-Integer throws
      // ClassCastException and a null throws NullPointerException before AreaCodeItem runs.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      Function0 clickAction = this.onClick;
      // This is the only restart lambda here whose flag word gets neither bit 0 nor
      // updateChangedFlags.
      int flags = this.changedFlags;
      // changedFlags goes through unchanged.
      AreaCodeSelectorKt.AreaCodeItem(this.areaCode, this.selected, clickAction, composer, flags);
      return Unit.INSTANCE;
   }
}
