/*
 * Stores the arguments of one of two screens and invokes it later: kind 0 calls
 * VoiceSquareScreenKt.PostVideoThumbnail and any other kind calls PointsScreenKt.PointsScreen.
 * Each constructor sets kind itself. The shared Object fields hold different types per kind, and
 * invoke casts them back to match.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.wallet.ui.PointsScreenKt;
import feature.square.ui.VoiceSquareScreenKt;

import com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
   public final int kind;
   /**
    * Holds the String name for kind 0 and the PointsViewModel for kind 1.
    */
   public final Object name;
   public final kotlin.jvm.functions.Function0 onBack;
   /**
    * Holds the placeholder String for kind 0 and the second Function0 action for kind 1.
    */
   public final Object placeholderText;
   /**
    * Holds the Modifier for kind 0 and the Function2 content for kind 1.
    */
   public final Object modifier;
   public final int changed;
   public final int defaults;

   public ScreenContent(PointsViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function2 content, int changed, int defaults) {
      this.kind = 1;
      this.name = viewModel;
      this.onBack = onBack;
      this.placeholderText = onAction;
      this.modifier = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   public ScreenContent(String name, String placeholderText, kotlin.jvm.functions.Function0 onBack, Modifier modifier, int changed, int defaults) {
      this.kind = 0;
      this.name = name;
      this.placeholderText = placeholderText;
      this.onBack = onBack;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.kind) {
         case 0: {
            // OR-ing with 1 sets the lowest flag bit before updateChangedFlags adjusts the word,
            // so changed 6 becomes 7. In Compose this bit forces the restarted call to run instead
            // of skipping.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            VoiceSquareScreenKt.PostVideoThumbnail((String) this.name, (String) this.placeholderText, this.onBack, (Modifier) this.modifier, (Composer) composer, updatedFlags, this.defaults);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            // Same flag handling as kind 0; defaults passes through unchanged.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            PointsScreenKt.PointsScreen((PointsViewModel) this.name, this.onBack, (kotlin.jvm.functions.Function0) this.placeholderText, (kotlin.jvm.functions.Function2) this.modifier, (Composer) composer, updatedFlags, this.defaults);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
