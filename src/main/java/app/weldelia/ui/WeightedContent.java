/*
 * Defers a VoiceSquareScreenKt.VoicePlayerBar call. The constructor captures the image count,
 * playing state, progress, toggle callback and flags, and invoke supplies the composer at call
 * time.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;

import feature.square.ui.VoiceSquareScreenKt;

public final class WeightedContent implements kotlin.jvm.functions.Function2 {
   public final int attachedImagesCount;
   public final boolean isPlaying;
   public final float progress;
   public final kotlin.jvm.functions.Function0 onTogglePlayback;
   public final int changed;

   public WeightedContent(int attachedImagesCount, boolean isPlaying, float progress, kotlin.jvm.functions.Function0 onTogglePlayback, int changed) {
      this.attachedImagesCount = attachedImagesCount;
      this.isPlaying = isPlaying;
      this.progress = progress;
      this.onTogglePlayback = onTogglePlayback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Casts the generic arguments and delegates to the typed overload; a non-Composer or
      // non-Number argument throws ClassCastException.
      return this.invoke((Composer) composer, ((Number) changedFlags).intValue());
   }

   public final Object invoke(Composer composer, int changedFlags) {
      // The stored changed flags are passed as they are, with no updateChangedFlags step, and Unit
      // is returned instead of the callee's result.
      VoiceSquareScreenKt.VoicePlayerBar(this.attachedImagesCount, this.isPlaying, this.progress, this.onTogglePlayback, composer, this.changed);
      return kotlin.Unit.INSTANCE;
   }
}
