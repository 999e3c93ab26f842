/*
 * Defers a call to a bar-drawing composable until invoke runs, forwarding the stored height, bar
 * count, color, stroke width and flags together with the caller's composer.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import editprofile.ui.EditProfileScreenKt;
import app.improve.basicinfo.ImproveVoiceScreenKt;

/**
 * Chooses one of three bar composables that share the same parameters: WeldeLiaScreenKt for kind
 * 0, EditProfileScreenKt for kind 1, and ImproveVoiceScreenKt for every other kind.
 */
public final class ComposeSizedContent implements l9.p_2 {
   public final int kind;
   public final float heightPx;
   public final int bars;
   public final int color;
   public final float strokeWidthPx;
   public final int changed;

   /**
    * All three targets take their arguments in the same order, so one set of fields serves every
    * kind, and only the callee differs.
    */
   public ComposeSizedContent(float heightPx, int bars, int color, float strokeWidthPx, int changed, int kind) {
      this.kind = kind;
      this.heightPx = heightPx;
      this.bars = bars;
      this.color = color;
      this.strokeWidthPx = strokeWidthPx;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // For example, kind 1 with heightPx 24f and bars 5 calls VoiceLevelBars(24f, 5, color,
      // strokeWidthPx, composer, changed); the second invoke argument is not passed on.
      switch (this.kind) {
         case 0:
            return WeldeLiaScreenKt.FillPostCard(this.heightPx, this.bars, this.color, this.strokeWidthPx, (Composer) composer, this.changed);
         case 1:
            return EditProfileScreenKt.VoiceLevelBars(this.heightPx, this.bars, this.color, this.strokeWidthPx, (Composer) composer, this.changed);
         default:
            return ImproveVoiceScreenKt.voiceBar(this.heightPx, this.bars, this.color, this.strokeWidthPx, (Composer) composer, this.changed);
      }
   }
}
