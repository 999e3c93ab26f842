/*
 * Stores the UI state, context, two callbacks and a flag word for one AuthFooterLinks call. invoke
 * replays that call on the Composer it is given.
 */
package app.auth.components;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.ixvera.globalchat.feature.auth.viewmodel.LoginUiState;

public final class AuthFooterLambda implements Function2 {
   public final LoginUiState uiState;
   public final Context context;
   public final Function1 onRegister;
   public final Function1 onForgotPassword;
   /**
    * This is the only flag word in this class. It is adjusted on each invoke and never passed raw.
    */
   public final int changedFlags;

   public AuthFooterLambda(LoginUiState uiState, Context context, Function1 onRegister, Function1 onForgotPassword, int changedFlags) {
      this.uiState = uiState;
      this.context = context;
      this.onRegister = onRegister;
      this.onForgotPassword = onForgotPassword;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The int argument is unboxed and discarded; only the stored changedFlags reach
      // AuthFooterLinks.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Setting bit 0 and then calling updateChangedFlags gives the single flag word that
      // AuthFooterLinks receives after the composer.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      AuthFooterLinksKt.AuthFooterLinks(this.uiState, this.context, this.onRegister, this.onForgotPassword, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
