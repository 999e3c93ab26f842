/*
 * Packs the arguments of one of three composables and calls it later from invoke, chosen by kind:
 * 0 calls WeldeLiaScreenKt.VoiceWaveform, 1 calls EditProfileScreenKt.ShowVoiceWaveform, and any
 * other value calls VoiceSquareScreenKt.invokeVoicePlayerBar. The two constructors fill the same
 * fields with different meanings, so each field must be read according to kind.
 */
package app.weldelia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import editprofile.ui.EditProfileScreenKt;
import feature.square.ui.VoiceSquareScreenKt;

public final class ComposableWrapper implements l9.p_2 {
   public final int kind;
   // For kinds 0 and 1 this holds the changed flags.
   public final int attachedImagesCount;
   public final boolean isPlaying;
   public final float progress;
   /**
    * Holds a Modifier for kinds 0 and 1 and the playback toggle callback for the player-bar kind,
    * and invoke casts it to whichever type that kind needs.
    */
   public final Object listState;
   // For kinds 0 and 1 this holds the default flags.
   public final int changed;

   /**
    * This constructor always builds the player-bar variant: kind is fixed at 2, and
    * attachedImagesCount is a real count.
    */
   public ComposableWrapper(int attachedImagesCount, boolean isPlaying, float progress, l9.a_2 onTogglePlayback, int changed) {
      this.kind = 2;
      this.attachedImagesCount = attachedImagesCount;
      this.isPlaying = isPlaying;
      this.progress = progress;
      this.listState = onTogglePlayback;
      this.changed = changed;
   }

   /**
    * A kind other than 0 or 1 here would send this Modifier-holding instance to the player-bar
    * branch, where the cast to l9.a_2 throws ClassCastException.
    */
   public ComposableWrapper(boolean isPlaying, float progress, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
      this.kind = kind;
      this.isPlaying = isPlaying;
      this.progress = progress;
      this.listState = modifier;
      this.attachedImagesCount = changedFlags;
      this.changed = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch (this.kind) {
         case 0:
            return WeldeLiaScreenKt.VoiceWaveform(this.isPlaying, this.progress, (Modifier) this.listState, (Composer) composer, this.attachedImagesCount, this.changed);
         case 1:
            return EditProfileScreenKt.ShowVoiceWaveform(this.isPlaying, this.progress, (Modifier) this.listState, (Composer) composer, this.attachedImagesCount, this.changed);
         default:
            return VoiceSquareScreenKt.invokeVoicePlayerBar(this.attachedImagesCount, this.isPlaying, this.progress, (l9.a_2) this.listState, (Composer) composer, this.changed);
      }
   }
}
