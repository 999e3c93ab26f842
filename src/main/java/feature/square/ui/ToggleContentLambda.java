/*
 * One class serves two composables: switching 0 renders ImproveVoiceScreenKt.VoiceWaveform and any
 * other value renders InteractiveMessageScreenKt.VoicePlayerBar, both returning kotlin.Unit. Each
 * constructor fixes switching and stores in $modifierOrAction the type that its case casts back.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.improve.basicinfo.ImproveVoiceScreenKt;
import app.message.ui.InteractiveMessageScreenKt;

public final class ToggleContentLambda implements kotlin.jvm.functions.Function2 {
  public final int switching;
  public final boolean $consumed;
  public final float $progress;
  // A Modifier when switching is 0, otherwise a callback.
  public final Object $modifierOrAction;
  /**
   * The role of $index depends on the case: VoicePlayerBar takes it as its first argument, while
   * VoiceWaveform receives it after the Composer, next to $$changed.
   */
  public final int $index;
  public final int $$changed;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.switching) {
      case 0: {
        Composer composer = (Composer) obj;
        ImproveVoiceScreenKt.VoiceWaveform(this.$consumed, this.$progress, (Modifier) this.$modifierOrAction, composer, this.$index, this.$$changed);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) obj;
        InteractiveMessageScreenKt.VoicePlayerBar(this.$index, this.$consumed, this.$progress, (kotlin.jvm.functions.Function0) this.$modifierOrAction, composer, this.$$changed);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
  /**
   * Sets switching to 1. VoicePlayerBar receives the fields in this constructor's order (index,
   * flag, float, callback), then the Composer and $$changed.
   */
  public ToggleContentLambda(int index, boolean z, float f2, kotlin.jvm.functions.Function0 function0, int i) {
    this.switching = 1;
    this.$index = index;
    this.$consumed = z;
    this.$progress = f2;
    this.$modifierOrAction = function0;
    this.$$changed = i;
  }
  /**
   * Sets switching to 0. VoiceWaveform takes the flag, float and Modifier, and then, after the
   * Composer, both index and i2 as trailing ints.
   */
  public ToggleContentLambda(boolean consumed, float progress, Modifier modifier, int index, int i2) {
    this.switching = 0;
    this.$consumed = consumed;
    this.$progress = progress;
    this.$modifierOrAction = modifier;
    this.$index = index;
    this.$$changed = i2;
  }
}
